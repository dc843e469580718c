package f9;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Sequence that applies the function {@code b} to each element of the wrapped sequence {@code a}.
 */
public final class i_2<T, R> implements d_2<R> {
    public final d_2<T> a;
    public final Function1<T, R> b;

    public i_2(d_2<? extends T> sequence, Function1<? super T, ? extends R> function) {
        this.a = (d_2<T>) sequence;
        this.b = (Function1<T, R>) function;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> c;

            {
                this.c = i_2.this.a.iterator();
            }

            @Override
            public final boolean hasNext() {
                return this.c.hasNext();
            }

            @Override
            public final R next() {
                return i_2.this.b.invoke(this.c.next());
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
