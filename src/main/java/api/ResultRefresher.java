package api;

/**
 * The ResultRefresher that TranslationUiHelper takes; the screens implement its subtypes.
 */
public interface ResultRefresher extends ui.ResultRefresher {
}
