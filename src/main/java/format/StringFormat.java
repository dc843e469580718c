package format;

// String concatenation helper used for error messages
public final class StringFormat {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
