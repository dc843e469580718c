package time;

/**
 * Stands in for a boxed kotlin.time.Duration, which Java cannot construct: the raw duration value.
 */
public final class SessionRestartTimeout {
    public final long rawValue;

    public SessionRestartTimeout(long rawValue) {
        this.rawValue = rawValue;
    }
}
