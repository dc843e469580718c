package telemetry;

/**
 * Stands in for ML Kit translate's event logger (not served); events are not sent.
 */
public final class TranslateLogger {
    public Object buildEvent(ModelCallback callback) {
        return callback;
    }

    public void log(Object event, TranslateEvent type) {
    }
}
