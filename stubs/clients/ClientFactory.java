package clients;

/**
 * Stands in for an ML Kit translate telemetry option (not served); telemetry is not sent.
 */
public final class ClientFactory {
    public ClientFactory(int kind) {
    }
}
