package translation;

/**
 * The conversation screen's ResultRefresher, which implements the refresh as refreshResult.
 */
public interface ResultRefresher extends api.ResultRefresher {
    void refreshResult();

    @Override
    default void refresh() {
        refreshResult();
    }
}
