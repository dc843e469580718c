package app.adapter;

import android.view.View;

import model.LanguageItem2;

public final class WordClickListener implements View.OnClickListener {
    public final PhrasesListAdapter adapter;
    public final LanguageItem2 entry;

    @Override
    public void onClick(View v) {
        this.adapter.handler.onItemSelected(this.entry.id, this.entry.name);
    }

    public WordClickListener(PhrasesListAdapter adapter, LanguageItem2 entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
}
