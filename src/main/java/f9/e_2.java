package f9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 extends g_2 {
    // Copies all elements of the sequence into a list.
    public static final List L(d_2 sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
