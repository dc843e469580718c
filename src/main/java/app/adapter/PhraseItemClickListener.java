/*
 * Handles a tap on a phrase row by toggling which row the adapter treats as expanded, redrawing
 * all rows, and then reporting action code 4 to the callback. For example, with row 2 expanded,
 * tapping row 5 sets 5, and tapping row 5 again sets -1.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import model.Phrase;

public final class PhraseItemClickListener implements View.OnClickListener {
    public final PhraseDetailAdapter adapter;
    public final int position;
    public final Phrase phrase;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        // Tapping the expanded row collapses it, otherwise this row is expanded.
        if (adapter.selectedPosition == this.position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = this.position;
        }
        // A full refresh is used because up to two rows change at once: the one collapsing and the
        // one expanding.
        adapter.notifyDataSetChanged();
        adapter.handler.onPhraseAction(this.phrase, 4, this.position);
    }

    public PhraseItemClickListener(PhraseDetailAdapter adapter, int position, Phrase phrase) {
        this.adapter = adapter;
        this.position = position;
        this.phrase = phrase;
    }
}
