package translation;

import telemetry.ModelRequest;
import telemetry.TranslateLogger;

/**
 * Stands in for ML Kit translate's logger factory (not served).
 */
public final class LoggerProvider {
    public TranslateLogger create(ModelRequest request) {
        return new TranslateLogger();
    }
}
