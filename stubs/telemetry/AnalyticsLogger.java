package telemetry;

import java.util.concurrent.Executor;

/**
 * Stands in for ML Kit translate's call logger (not served): its timeout and background executor.
 */
public final class AnalyticsLogger {
    public static final long CALL_TIMEOUT = 10000;
    public final Executor backgroundExecutor;

    public AnalyticsLogger(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
