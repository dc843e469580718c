package flags;

/** Stand-in for the ML Kit flag Supplier interface that x3.CommonUtils implements. */
public interface FlagSupplier {
    Object get();
}
