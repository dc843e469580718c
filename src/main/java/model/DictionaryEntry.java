package model;

import java.util.ArrayList;

/**
 * One meaning of a looked-up word: its part of speech and definitions, with the word's origin.
 */
public class DictionaryEntry {
    public String word;
    public String origin;
    public String partOfSpeech;
    public ArrayList<Definition> definitions;

    public DictionaryEntry(String word, String origin, String partOfSpeech, ArrayList<Definition> definitions) {
        this.word = word;
        this.origin = origin;
        this.partOfSpeech = partOfSpeech;
        this.definitions = definitions;
    }
}
