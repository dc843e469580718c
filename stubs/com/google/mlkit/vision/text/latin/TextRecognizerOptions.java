package com.google.mlkit.vision.text.latin;

/** Stands in for ML Kit's Latin-script recognizer options; the tesseract stand-in has none to set. */
public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
