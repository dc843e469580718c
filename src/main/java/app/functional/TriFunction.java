/*
 * A three-argument function interface that is also a Kotlin function type.
 */
package app.functional;

public interface TriFunction<P1, P2, P3, R> extends kotlin.Function<R> {
    R apply(P1 one, P2 two, P3 three);
}
