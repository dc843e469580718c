/*
 * Lazily skips the first count elements of another Sequence. Nothing is consumed until the first
 * hasNext or next on an iterator, which then steps past what remains to skip. Each iterator() call
 * makes a fresh iterator with its own countdown over a fresh iterator of the wrapped sequence.
 * Dropping again folds the counts into one DropSequence over the same wrapped sequence rather than
 * nesting, unless the sum overflows int.
 */
package f9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Sequence that skips the first {@code count} elements of the wrapped {@code sequence}.
 */
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> sequence;

    /**
     * The fields are assigned before the check, then a negative count throws.
     */
    public DropSequence(Sequence<? extends T> sequence, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {

            // Taken from the wrapped sequence when this iterator is built, one per call to
            // iterator().
            public final Iterator<T> iterator;
            public int left;

            {
                this.iterator = DropSequence.this.sequence.iterator();
                // Counts down as elements are skipped and stays 0 afterwards, so later calls skip
                // nothing.
                this.left = DropSequence.this.count;
            }

            // Advances past the elements that still have to be skipped.
            public final void skip() {
                // Stops early if the wrapped sequence runs out; dropping 5 from 3 elements leaves
                // an empty iterator.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
            }

            @Override
            public final boolean hasNext() {
                skip();
                return this.iterator.hasNext();
            }

            @Override
            public final T next() {
                skip();
                return this.iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

    // Skips count more elements; if the total count overflows, wraps this sequence instead.
    @Override
    public final Sequence<T> drop(int count) {
        // For example, count 3 then drop(2) gives a DropSequence of 5 over the original sequence;
        // with count Integer.MAX_VALUE the sum wraps negative, so the new one wraps this one.
        int total = this.count + count;
        return total < 0 ? new DropSequence(this, count) : new DropSequence(this.sequence, total);
    }
}
