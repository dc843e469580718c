package x3;

import o0.c_2;

/**
 * Stands in for ML Kit language-id's telemetry options (not served).
 */
public final class s7_2 {
    public s7_2(c_2 builder) {
    }
}
