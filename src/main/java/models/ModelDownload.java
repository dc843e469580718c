package models;

/**
 * Marks a language model download in progress: MainActivity.downloadingModels holds one per code being
 * downloaded, and the language list shows a progress bar for that code.
 */
public class ModelDownload {
    public String languageCode;

    public ModelDownload(String languageCode) {
        this.languageCode = languageCode;
    }
}
