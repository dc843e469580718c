package callbacks;

import app.history.HistoryItem;
import models.LanguageItem;

/**
 * The callback of the history and language lists. The adapters call onItemClick, onLanguageClick,
 * onSpeakerClick and onDownloadClick; the screens implement onHistoryItemAction, onLanguageSelected,
 * onSpeak and onDownloadClick, each only those of its own list.
 */
public interface HistoryCallback {
    /** action is "longPress", "longPressDisable" or "false" (a plain tap). */
    default void onHistoryItemAction(HistoryItem item, int position, String action) {
    }

    default void onLanguageSelected(LanguageItem item) {
    }

    default void onSpeak(String text) {
    }

    default void onDownloadClick(String languageCode) {
    }

    default void onItemClick(HistoryItem item, int position, String action) {
        onHistoryItemAction(item, position, action);
    }

    default void onLanguageClick(LanguageItem item) {
        onLanguageSelected(item);
    }

    default void onSpeakerClick(String text) {
        onSpeak(text);
    }
}
