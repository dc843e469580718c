package r0;

/** Stand-in for okio's HEX_DIGIT_CHARS holder, which Java cannot name. */
public final class d_2 {
    public static final char[] e = "0123456789abcdef".toCharArray();
}
