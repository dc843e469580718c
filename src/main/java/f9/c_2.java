package f9;

/** A sequence that can skip further elements without wrapping itself again. */
public interface c_2<T> extends d_2<T> {
    d_2<T> a(int count);
}
