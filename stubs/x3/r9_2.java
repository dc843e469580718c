package x3;

import h2.p_2;

/**
 * Stands in for an ML Kit language-id telemetry event (not served).
 */
public final class r9_2 {
    public r9_2(p_2 builder, int kind) {
    }
}
