package f4;

/** Stand-in for the ML Kit flag Supplier interface that x3.CommonUtils implements. */
public interface r2_2 {
    Object E();
}
