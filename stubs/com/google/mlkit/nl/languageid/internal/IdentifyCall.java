package com.google.mlkit.nl.languageid.internal;

import java.util.concurrent.Callable;

/**
 * Stands in for ML Kit language-id's identification call (not served).
 */
public final class IdentifyCall implements Callable<String> {
    private final IdentificationModel model;
    private final String text;

    public IdentifyCall(LanguageIdentifierImpl identifier, IdentificationModel model, String text, boolean firstRun) {
        this.model = model;
        this.text = text;
    }

    @Override
    public String call() {
        return model.identify(text);
    }
}
