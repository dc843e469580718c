/*
 * Forwards a tap on a phrase row's speech button to the adapter's PhraseCallback as action code 1,
 * along with the phrase and its bound row position.
 */
package app.adapter;

import android.view.View;

import model.Phrase;

public final class PhraseSpeechClickListener implements View.OnClickListener {
    public final PhraseDetailAdapter adapter;
    public final Phrase phrase;
    public final int position;

    @Override
    public void onClick(View view) {
        adapter.handler.onPhraseAction(this.phrase, 1, this.position);
    }

    public PhraseSpeechClickListener(PhraseDetailAdapter adapter, Phrase phrase, int position) {
        this.adapter = adapter;
        this.phrase = phrase;
        this.position = position;
    }
}
