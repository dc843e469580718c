package ui;

/**
 * Called by the translation handlers once a result is shown, when the caller asked for it.
 */
public interface ResultRefresher {
    void refresh();
}
