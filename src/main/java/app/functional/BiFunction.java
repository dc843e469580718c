package app.functional;

/**
 * Two-argument function returning an R.
 */
public interface BiFunction<P1,P2, R> extends p8.a_2<R> {
    R apply(P1 param1, P2 param2);
}
