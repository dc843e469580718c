package f9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SequencesTest {
    private static d_2<Integer> numbers() {
        return g_2.K(Arrays.asList(1, 2, 3, 4, 5).iterator());
    }

    @Test
    public void dropSkipsAndMergesCountsAndRefusesNegative() {
        b_2<Integer> dropped = new b_2<>(numbers(), 1);
        d_2<Integer> twice = dropped.a(2);
        assertTrue(twice instanceof b_2);
        assertEquals(3, ((b_2<Integer>) twice).b);
        assertSame(dropped.a, ((b_2<Integer>) twice).a);
        assertEquals(Arrays.asList(4, 5), e_2.L(twice));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new b_2<>(numbers(), -1));
        assertEquals("count must be non-negative, but was -1.", e.getMessage());
    }

    @Test
    public void mapToListAndIterableView() {
        d_2<String> mapped = new i_2<Integer, String>(numbers(), n -> "n" + n);
        List<Object> seen = new ArrayList<>();
        for (Object o : new h(mapped)) {
            seen.add(o);
        }
        assertEquals(Arrays.asList("n1", "n2", "n3", "n4", "n5"), seen);
        assertEquals(Arrays.asList(7), e_2.L(new i_2<Integer, Integer>(g_2.K(Arrays.asList(6).iterator()), n -> n + 1)));
    }

    @Test
    public void sequenceFromIteratorIsOnceOnly() {
        d_2<Integer> once = numbers();
        assertEquals(5, e_2.L(once).size());
        assertThrows(IllegalStateException.class, once::iterator);
    }
}
