package format;

public final class StringFormat {
    public static String concat(String str, int i, String str2) {
        return str + i + str2;
    }
}
