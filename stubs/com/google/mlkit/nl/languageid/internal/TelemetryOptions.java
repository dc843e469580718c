package com.google.mlkit.nl.languageid.internal;

/**
 * Stands in for ML Kit language-id's telemetry options (not served).
 */
public final class TelemetryOptions {
    public TelemetryOptions(TelemetryOptionsBuilder builder) {
    }
}
