package app.functional;

/**
 * Zero-argument function returning an R.
 */
public interface Supplier<R> extends p8.a_2<R> {
    R get();
}
