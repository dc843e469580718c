package x3;

/**
 * Stands in for ML Kit language-id's telemetry logger (not served); events are not sent.
 */
public final class o9_2 {
    public void a(r9_2 event, u6_2 type) {
    }
}
