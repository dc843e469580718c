package app.adapter;

import android.view.View;

import model.LanguageItem2;

public final class WordClickListener implements View.OnClickListener {
    public final PhrasesListAdapter adapter;
    public final LanguageItem2 entry;

    @Override
    public void onClick(View v) {
        PhrasesListAdapter phrasesListAdapter = this.adapter;
        phrasesListAdapter.handler.onItemSelected(this.entry.id, this.entry.name);
    }

    public WordClickListener(PhrasesListAdapter phrasesListAdapter, LanguageItem2 languageItem) {
        this.adapter = phrasesListAdapter;
        this.entry = languageItem;
    }
}
