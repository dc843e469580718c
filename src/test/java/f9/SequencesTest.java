/*
 * Checks the sequence helpers on a one-shot source of 1 to 5: dropping, mapping, reading back as a
 * list or as a Java Iterable, and refusing a second iteration.
 */
package f9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import kotlin.sequences.Sequence;

public class SequencesTest {
    private static Sequence<Integer> numbers() {
        return SequenceSources.asSequence(Arrays.asList(1, 2, 3, 4, 5).iterator());
    }

    @Test
    public void dropSkipsAndMergesCountsAndRefusesNegative() {
        // Dropping 1 and then 2 yields a single DropSequence with count 3 over the same source
        // rather than a nested one; removing three of 1 to 5 leaves 4 and 5.
        DropSequence<Integer> dropped = new DropSequence<>(numbers(), 1);
        Sequence<Integer> twice = dropped.drop(2);
        assertTrue(twice instanceof DropSequence);
        assertEquals(3, ((DropSequence<Integer>) twice).count);
        assertSame(dropped.sequence, ((DropSequence<Integer>) twice).sequence);
        assertEquals(Arrays.asList(4, 5), Sequences.toList(twice));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new DropSequence<>(numbers(), -1));
        assertEquals("count must be non-negative, but was -1.", e.getMessage());
    }

    @Test
    public void mapToListAndIterableView() {
        Sequence<String> mapped = new TransformingSequence<Integer, String>(numbers(), n -> "n" + n);
        List<Object> seen = new ArrayList<>();
        // SequenceIterable lets a for-each loop walk the mapped values in order.
        for (Object o : new SequenceIterable(mapped)) {
            seen.add(o);
        }
        assertEquals(Arrays.asList("n1", "n2", "n3", "n4", "n5"), seen);
        assertEquals(Arrays.asList(7), Sequences.toList(new TransformingSequence<Integer, Integer>(SequenceSources.asSequence(Arrays.asList(6).iterator()), n -> n + 1)));
    }

    @Test
    public void sequenceFromIteratorIsOnceOnly() {
        // Each call to numbers() makes a fresh one-shot sequence; after toList has consumed it,
        // iterator() throws IllegalStateException.
        Sequence<Integer> once = numbers();
        assertEquals(5, Sequences.toList(once).size());
        assertThrows(IllegalStateException.class, once::iterator);
    }
}
