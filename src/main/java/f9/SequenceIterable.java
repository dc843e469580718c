/*
 * Adapts a Kotlin Sequence to Iterable for for-each loops, asking the sequence for a new iterator
 * on each iterator() call.
 */
package f9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable<Object> {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
