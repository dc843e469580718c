package o0;

/**
 * Stands in for an ML Kit language-id telemetry options builder (not served).
 */
public final class c_2 {
    public Object d;
}
