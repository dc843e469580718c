package f9;

import kotlin.sequences.Sequence;

/** A sequence that can skip further elements without wrapping itself again. */
public interface DroppableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int count);
}
