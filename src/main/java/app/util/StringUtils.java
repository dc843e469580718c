package app.util;

public final class StringUtils {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * Returns the builder itself so callers can keep appending after the first string.
     */
    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
