package clock;

/**
 * Stands in for the clock ML Kit translate times its calls with (not served).
 */
public final class ClockProvider {
    public static ClockProvider create() {
        return new ClockProvider();
    }
}
