package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for an ML Kit language-id telemetry event builder (not served); telemetry is not sent.
 */
public final class TelemetryEventBuilder {
    public Object executor;
    public Object options;

    public TelemetryEventBuilder(Object base) {
    }
}
