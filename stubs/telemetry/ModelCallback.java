package telemetry;

import clients.ClientFactory;

/**
 * Stands in for an ML Kit translate telemetry event builder (not served); telemetry is not sent.
 */
public final class ModelCallback {
    public ModelCallback(ClientFactory options) {
    }
}
