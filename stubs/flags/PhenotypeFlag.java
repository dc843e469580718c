package flags;

/** Stand-in for the ML Kit phenotype flag that x3.CommonUtils.get() supplies; no flag service runs here, so it keeps its default. */
public final class PhenotypeFlag {
    public static final PhenotypeFlag INSTANCE = new PhenotypeFlag();

    public PhenotypeFlag get() {
        return this;
    }

    public Boolean enabled() {
        return Boolean.FALSE;
    }
}
