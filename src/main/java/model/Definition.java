package model;

import java.util.ArrayList;

/**
 * One definition of a dictionary meaning; empty strings and lists stand for missing values.
 */
public class Definition {
    public String definition;
    public String example;
    public ArrayList<String> synonyms;
    public ArrayList<String> antonyms;

    public Definition(String definition, String example, ArrayList<String> synonyms, ArrayList<String> antonyms) {
        this.definition = definition;
        this.example = example;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }
}
