package model;

/**
 * A phrase in the first language (name) with its translation in the second language (nativeName).
 */
public class Phrase {
    public String name;
    public String nativeName;

    public Phrase(String name, String nativeName) {
        this.name = name;
        this.nativeName = nativeName;
    }
}
