package app.adapter;

import android.view.View;

import app.history.HistoryItem;

//custom long click listener starts
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryAdapter adapter;
    public final HistoryItem model;
    public final int position;

    public HistoryLongClickListener(HistoryAdapter adapter, HistoryItem model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press that starts selection is consumed, so the row's click does not also fire.
        return adapter.onItemLongClick( model,position, view);
    }
}
// custom long click listener ends
