/*
 * One row-click listener shared by two adapters, with mode choosing the target: 0 sends the tap to
 * FavoriteAdapter.onItemClick, and any other value sends it to onHistoryItemClick for a
 * HistoryAdapter.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryItem;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityHistory;

import java.util.Objects;

//custom click listener starts
public final class HistoryRemoveClickListener implements View.OnClickListener {
    /**
     * FavoriteAdapter passes 0 and HistoryAdapter passes 1; the adapter's real type must match, or
     * the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final HistoryItem model;
    public final int position;

    public HistoryRemoveClickListener(RecyclerView.Adapter adapter, HistoryItem model, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FavoriteAdapter.onItemClick((FavoriteAdapter) adapter, model, view);
                break;
            }
            default: {
                onHistoryItemClick((HistoryAdapter) adapter, model, position, view);
                break;
            }
        }
    }

    /**
     * A tap on a selected item reports "longPressDisable"; otherwise the tag is "longPress" in
     * selection mode and "false" outside it, e.g. an unselected row tapped with selection mode off
     * reports "false".
     */
    public static final void onHistoryItemClick(HistoryAdapter historyAdapter, HistoryItem item, int position, View view) {
        Objects.requireNonNull(historyAdapter);
        if (item.selected) {
            historyAdapter.callback.onItemClick(item, position, "longPressDisable");
        } else {
            historyAdapter.callback.onItemClick(item, position, ActivityHistory.isSelectionMode ? "longPress" : "false");
        }
    }
}
// custom click listener ends
