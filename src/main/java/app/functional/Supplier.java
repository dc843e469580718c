/*
 * A no-argument value supplier that is also a Kotlin function type.
 */
package app.functional;

public interface Supplier<R> extends kotlin.Function<R> {
    R get();
}
