/*
 * Wraps one existing iterator as a Sequence and returns that same object from every iterator()
 * call, so a second pass continues where the first stopped.
 */
package f9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Sequence over one iterator. */
public final class IteratorSequence<T> implements Sequence<T> {
    private final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
