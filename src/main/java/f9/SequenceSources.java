package f9;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class SequenceSources {
    // Wraps the iterator in a sequence, adding a ConstrainedOnceSequence wrapper unless it already is one.
    public static final Sequence asSequence(Iterator it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = new IteratorSequence(it);
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }
}
