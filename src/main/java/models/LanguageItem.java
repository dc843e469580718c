package models;

/**
 * One row of the language list: a language or, with itemType 1, a letter header. The screens read
 * each value under more than one name, so every name is set from the same constructor argument.
 * isSpeech and isDownload are the strings "true" or "false".
 */
public class LanguageItem {
    public final int id;
    public final String langName, name;
    public final String nativeName;
    public final String langCode, code;
    public final String currentLangName, selectedName;
    public final String isSpeech, ttsAvailable, speechSupported;
    public final String header;
    public final String isDownload, downloadable;
    public final int itemType, type;

    public LanguageItem(int id, String langName, String nativeName, String langCode, String currentLangName, String isSpeech, String header, String isDownload, int itemType) {
        this.id = id;
        this.langName = this.name = langName;
        this.nativeName = nativeName;
        this.langCode = this.code = langCode;
        this.currentLangName = this.selectedName = currentLangName;
        this.isSpeech = this.ttsAvailable = this.speechSupported = isSpeech;
        this.header = header;
        this.isDownload = this.downloadable = isDownload;
        this.itemType = this.type = itemType;
    }
}
