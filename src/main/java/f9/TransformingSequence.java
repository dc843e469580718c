/*
 * Maps a Sequence lazily: each next on its iterator pulls one element from a fresh iterator of the
 * wrapped sequence and passes it through transformer. Nothing is cached, so every pass calls
 * transformer again, while hasNext only asks the wrapped iterator.
 */
package f9;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence that applies the function {@code transformer} to each element of the wrapped {@code sequence}.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    /**
     * The casts only relax the wildcard types; unlike DropSequence, there is no null check.
     */
    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> iterator;

            {
                this.iterator = TransformingSequence.this.sequence.iterator();
            }

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final R next() {
                // One transformer call per element, made at the moment next is called.
                return TransformingSequence.this.transformer.invoke(this.iterator.next());
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
