package f9;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Sequence that can be iterated only once. */
public final class a_2<T> implements d_2<T> {
    private final AtomicReference<d_2<T>> sequence;

    public a_2(d_2<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        d_2<T> once = sequence.getAndSet(null);
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return once.iterator();
    }
}
