package p7;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.concurrent.Callable;

/**
 * Stands in for ML Kit language-id's identification call (not served).
 */
public final class d_2 implements Callable<String> {
    private final e_2 model;
    private final String text;

    public d_2(LanguageIdentifierImpl identifier, e_2 model, String text, boolean firstRun) {
        this.model = model;
        this.text = text;
    }

    @Override
    public String call() {
        return model.identify(text);
    }
}
