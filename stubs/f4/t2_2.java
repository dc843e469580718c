package f4;

/** Stand-in for the ML Kit flag supplier holder read by x3.CommonUtils.E(). */
public final class t2_2 {
    public static final s2_2 b = new s2_2();
}
