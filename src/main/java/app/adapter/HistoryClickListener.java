/*
 * Click listener for a history row's selection icon that keeps the adapter, the item and the
 * bind-time position and forwards each tap to HistoryAdapter.onSelectionIconClick.
 */
package app.adapter;

import android.view.View;

import app.history.HistoryItem;

//custom click listener starts
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryItem model;
    /**
     * Fixed at bind time; the adapter builds a new listener on each bind.
     */
    public final int position;

    public HistoryClickListener(HistoryAdapter adapter, HistoryItem model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter.onSelectionIconClick(adapter, model, position);
    }
}
// custom click listener ends
