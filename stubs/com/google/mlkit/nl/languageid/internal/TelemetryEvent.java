package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for an ML Kit language-id telemetry event (not served).
 */
public final class TelemetryEvent {
    public TelemetryEvent(TelemetryEventBuilder builder, int kind) {
    }
}
