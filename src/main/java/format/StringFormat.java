/*
 * Joins prefix, the number in decimal and suffix; for example, concat("x", 3, "y") gives "x3y".
 */
package format;

public final class StringFormat {
    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
