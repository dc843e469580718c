package interfaces;

/**
 * MainActivity's ResultRefresher. It asks for no refresh (its translations pass false), so the
 * refresh does nothing.
 */
public interface ResultRefresher extends ui.ResultRefresher {
    @Override
    default void refresh() {
    }
}
