package callback;

import model.Phrase;

/**
 * The phrase screens' callback. The adapters call onItemSelected and onPhraseAction; the screens
 * implement them as onPhraseSelected and onItemChanged.
 */
public interface PhraseCallback {
    /** A category row was tapped. */
    void onPhraseSelected(int id, String name);

    /** A phrase row action: 1 speak, 2 copy, 3 share, 4 row tap. */
    void onItemChanged(Phrase phrase, int action, int position);

    default void onItemSelected(int id, String name) {
        onPhraseSelected(id, name);
    }

    default void onPhraseAction(Phrase phrase, int action, int position) {
        onItemChanged(phrase, action, position);
    }
}
