/*
 * Passes the tapped phrase category's id and name to the list adapter's PhraseCallback through
 * onItemSelected.
 */
package app.adapter;

import android.view.View;

import model.PhraseCategory;

public final class WordClickListener implements View.OnClickListener {
    public final PhrasesListAdapter adapter;
    public final PhraseCategory entry;

    @Override
    public void onClick(View v) {
        this.adapter.handler.onItemSelected(this.entry.id, this.entry.name);
    }

    public WordClickListener(PhrasesListAdapter adapter, PhraseCategory entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
}
