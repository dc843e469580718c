package translation;

import telemetry.AnalyticsLogger;

/**
 * Stands in for ML Kit translate's holder of the call logger (not served).
 */
public final class TranslateTaskHelper {
    public final AnalyticsLogger logger;

    public TranslateTaskHelper(AnalyticsLogger logger) {
        this.logger = logger;
    }
}
