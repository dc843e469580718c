package model;

/**
 * A phrase category row: its id (100 to 900), its name and its icon.
 */
public class PhraseCategory {
    public int id;
    public String name;
    public int icon;

    public PhraseCategory(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
