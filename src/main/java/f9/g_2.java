package f9;

import java.util.Iterator;

import u3.xd;

public class g_2 extends xd {
    // Wraps the iterator in a sequence, adding an a_2 wrapper unless it already is one.
    public static final d_2 K(Iterator it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "<this>");
        d_2 sequence = new f_2(it);
        return !(sequence instanceof a_2) ? new a_2<>(sequence) : sequence;
    }
}
