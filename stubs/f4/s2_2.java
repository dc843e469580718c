package f4;

/** Stand-in for the ML Kit flag supplier type held by t2_2.b. */
public final class s2_2 {
}
