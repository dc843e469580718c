/*
 * Small helpers that join two strings or start a StringBuilder; ImmutableZoomState.toString builds
 * its text through startBuilder.
 */
package app.util;

public final class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
