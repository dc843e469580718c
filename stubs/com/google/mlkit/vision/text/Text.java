package com.google.mlkit.vision.text;

/** Stands in for ML Kit's recognized Text: the text that the recognizer stand-in read. */
public final class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
