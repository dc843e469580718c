package telemetry;

/**
 * Stands in for ML Kit translate's call stopwatch (not served).
 */
public final class TimingRecorder {
    public long startTime;

    public void start() {
        startTime = System.nanoTime();
    }
}
