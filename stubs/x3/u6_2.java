package x3;

/**
 * Stands in for ML Kit's telemetry event types (not served), the one the language-id code logs.
 */
public enum u6_2 {
    ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
}
