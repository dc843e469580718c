package f9;

import java.util.Iterator;

/** Sequence over one iterator. */
public final class f_2<T> implements d_2<T> {
    private final Iterator<T> iterator;

    public f_2(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
