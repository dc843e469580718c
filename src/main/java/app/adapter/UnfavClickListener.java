/*
 * Click listener for a favorite's unfavorite button that keeps the adapter and the bind-time
 * position and forwards each tap to FavoriteAdapter.onUnfavClick.
 */
package app.adapter;

import android.view.View;

//custom click listener starts
public final class UnfavClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public UnfavClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavoriteAdapter.onUnfavClick(adapter, position, view);
    }
}
// custom click listener ends
