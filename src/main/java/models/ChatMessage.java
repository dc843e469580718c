package models;

/**
 * Marks a language model download in progress: MainActivity.historyItems holds one per code being
 * downloaded, and the language list shows a progress bar for that code.
 */
public class ChatMessage {
    public String languageCode;

    public ChatMessage(String languageCode) {
        this.languageCode = languageCode;
    }
}
