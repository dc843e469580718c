package models;

/**
 * One row of the language list: a language or, with itemType 1, a letter header.
 * isSpeech and isDownload are the strings "true" or "false".
 */
public class LanguageItem {
    public final int id;
    public final String langName;
    public final String nativeName;
    public final String langCode;
    public final String currentLangName;
    public final String isSpeech;
    public final String header;
    public final String isDownload;
    public final int itemType;

    public LanguageItem(int id, String langName, String nativeName, String langCode, String currentLangName, String isSpeech, String header, String isDownload, int itemType) {
        this.id = id;
        this.langName = langName;
        this.nativeName = nativeName;
        this.langCode = langCode;
        this.currentLangName = currentLangName;
        this.isSpeech = isSpeech;
        this.header = header;
        this.isDownload = isDownload;
        this.itemType = itemType;
    }
}
