package interfaces;

/**
 * MainActivity as seen by the code that continues its pending work: AdLauncher once an ad is
 * closed, and the keyboard listener.
 */
public interface ActivityHandle {
    /** Runs the action named by the activity's pending tag. */
    void handleTagClick();

    void onEmptyCallback();
}
