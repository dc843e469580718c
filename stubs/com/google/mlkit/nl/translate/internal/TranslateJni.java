package com.google.mlkit.nl.translate.internal;

import sdkcommon.JniHandler;
import translate.ModelResourceProvider;

/** Stand-in for ML Kit translate's native translator handle (its libtranslate_jni is not loaded here). */
public class TranslateJni extends JniHandler {
    public ModelResourceProvider modelResources;

    public TranslateJni() {
    }

    // Returns whether the model was already loaded, and marks it loaded.
    public boolean load() {
        return loaded.getAndSet(true);
    }
}
