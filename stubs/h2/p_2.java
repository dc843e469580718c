package h2;

/**
 * Stands in for an ML Kit language-id telemetry event builder (not served); telemetry is not sent.
 */
public final class p_2 {
    public Object e;
    public Object f;

    public p_2(Object base) {
    }
}
