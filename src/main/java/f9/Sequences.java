/*
 * Drains a sequence into a list through its iterator and inherits asSequence from SequenceSources.
 * optimizeReadOnlyList may return a shared empty or one-element list in place of the ArrayList, so
 * treat the result as read-only.
 */
package f9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class Sequences extends SequenceSources {
    // Copies all elements of the sequence into a list.
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
