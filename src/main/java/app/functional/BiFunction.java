/*
 * A two-argument function interface that is also a Kotlin function type.
 */
package app.functional;

public interface BiFunction<P1,P2, R> extends kotlin.Function<R> {
    R apply(P1 param1, P2 param2);
}
