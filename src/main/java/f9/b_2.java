package f9;

import java.util.Iterator;

/**
 * Sequence that skips the first {@code b} elements of the wrapped sequence {@code a}.
 */
public final class b_2<T> implements d_2<T>, c_2<T> {
    public final int b;
    public final d_2<T> a;

    public b_2(d_2<? extends T> sequence, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.a = (d_2<T>) sequence;
        this.b = count;

        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {

            public final Iterator<T> c;
            public int d;

            {
                this.c = b_2.this.a.iterator();
                this.d = b_2.this.b;
            }

            // Advances past the elements that still have to be skipped.
            public final void a() {
                while (this.d > 0 && this.c.hasNext()) {
                    this.c.next();
                    this.d--;
                }
            }

            @Override
            public final boolean hasNext() {
                a();
                return this.c.hasNext();
            }

            @Override
            public final T next() {
                a();
                return this.c.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

    // Skips i more elements; if the total count overflows, wraps this sequence instead.
    @Override
    public final d_2<T> a(int i) {
        int i2 = this.b + i;
        return i2 < 0 ? new b_2(this, i) : new b_2(this.a, i2);
    }
}
