package callbacks;

import app.history.HistoryItem;

/**
 * The favourites list's callback.
 */
public interface FavCallback {
    void onFavoriteClick(HistoryItem item);

    /** Called while the item is still in the list at this position. */
    void onUnfavorite(int position);
}
