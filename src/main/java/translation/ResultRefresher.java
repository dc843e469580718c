package translation;

/**
 * The conversation screen's ResultRefresher, which implements the refresh as refreshResult.
 */
public interface ResultRefresher extends ui.ResultRefresher {
    void refreshResult();

    @Override
    default void refresh() {
        refreshResult();
    }
}
