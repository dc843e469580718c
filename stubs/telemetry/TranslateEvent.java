package telemetry;

/** Stand-in for ML Kit translate's telemetry event type. */
public enum TranslateEvent {
    ON_DEVICE_TRANSLATOR_LOAD,
    ON_DEVICE_TRANSLATOR_CREATE
}
