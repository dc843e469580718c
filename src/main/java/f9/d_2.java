package f9;

import java.util.Iterator;

/** A sequence: values handed out lazily by a fresh iterator. */
public interface d_2<T> {
    Iterator<T> iterator();
}
