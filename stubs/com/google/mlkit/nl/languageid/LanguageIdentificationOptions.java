package com.google.mlkit.nl.languageid;

/**
 * Stands in for ML Kit language-id's LanguageIdentificationOptions (not served); DEFAULT is the default.
 */
public final class LanguageIdentificationOptions {
    public static final LanguageIdentificationOptions DEFAULT = new LanguageIdentificationOptions();
}
