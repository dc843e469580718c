package t3;

/** Stand-in for the ML Kit phenotype flag that x3.CommonUtils.E() supplies; no flag service runs here, so it keeps its default. */
public final class da_2 {
    public static final da_2 d = new da_2();

    public da_2 E() {
        return this;
    }

    public Boolean D() {
        return Boolean.FALSE;
    }
}
