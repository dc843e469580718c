package script;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

/** Stand-in for the measurement script engine's array value: its elements by index. */
public class ValueArray {
    private final List<Value> values;

    public ValueArray(Value... values) {
        this.values = Arrays.asList(values);
    }

    public Iterator<Integer> keys() {
        return IntStream.range(0, values.size()).iterator();
    }

    public Value get(int index) {
        return values.get(index);
    }
}
