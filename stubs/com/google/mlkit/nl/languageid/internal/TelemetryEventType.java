package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for ML Kit's telemetry event types (not served), the one the language-id code logs.
 */
public enum TelemetryEventType {
    ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
}
