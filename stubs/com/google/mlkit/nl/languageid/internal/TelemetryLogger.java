package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for ML Kit language-id's telemetry logger (not served); events are not sent.
 */
public final class TelemetryLogger {
    public void log(TelemetryEvent event, TelemetryEventType type) {
    }
}
