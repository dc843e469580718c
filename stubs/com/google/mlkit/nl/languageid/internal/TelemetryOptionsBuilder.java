package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for an ML Kit language-id telemetry options builder (not served).
 */
public final class TelemetryOptionsBuilder {
    public Object options;
}
