package f9;

import java.util.Iterator;

public final class h implements Iterable<Object> {
    public final d_2 c;

    public h(d_2 sequence) {
        this.c = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.c.iterator();
    }
}
