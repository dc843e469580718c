/*
 * Holds one stored translation pair as public fields, filled by the constructor and read through
 * getters whose names differ from the fields: getParentPlainText returns plainText,
 * getChildPlainText returns result, and the two code getters return parentCode and childCode.
 */
package app.history;

/**
 * One row of history_table: a source text and its translation with both languages, plus the
 * isHistory and isFavourite flags. selected is the list screens' selection state; a stored NULL
 * reads as not selected.
 */
public class HistoryItem {
  /**
   * Not set by the constructor; it stays 0 until setId or a direct write assigns it.
   */
  public int id;
  public String parentLangName;
  public String parentCode;
  public String plainText;
  /**
   * Boxed, so it may be null; the speech flags, history and favourite are stored here exactly as
   * passed in.
   */
  public Boolean parentLangSpeech;
  public String childLangName;
  public String childCode;
  public String result;
  public Boolean childLangSpeech;
  /**
   * Primitive, unlike the other flags, so it can never be null.
   */
  public boolean selected;
  public Boolean history;
  public Boolean favourite;

  public HistoryItem(String parentLangName, String parentLangCode, String parentPlainText, Boolean parentLangSpeech,
                     String childLangName, String childLangCode, String childPlainText, Boolean childLangSpeech,
                     Boolean isItemSelected, Boolean isHistory, Boolean isFavourite) {
    this.parentLangName = parentLangName;
    this.parentCode = parentLangCode;
    this.plainText = parentPlainText;
    this.parentLangSpeech = parentLangSpeech;
    this.childLangName = childLangName;
    this.childCode = childLangCode;
    this.result = childPlainText;
    this.childLangSpeech = childLangSpeech;
    // Both null and FALSE give false; only TRUE selects.
    this.selected = Boolean.TRUE.equals(isItemSelected);
    this.history = isHistory;
    this.favourite = isFavourite;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getParentLangName() {
    return parentLangName;
  }

  public String getParentLangCode() {
    return parentCode;
  }

  public String getParentPlainText() {
    return plainText;
  }

  public Boolean getParentLangSpeech() {
    return parentLangSpeech;
  }

  public String getChildLangName() {
    return childLangName;
  }

  public String getChildLangCode() {
    return childCode;
  }

  public String getChildPlainText() {
    return result;
  }

  public Boolean getChildLangSpeech() {
    return childLangSpeech;
  }

  /**
   * Boxes the primitive, so this never returns null, while isHistory and isFavourite can.
   */
  public Boolean isItemSelected() {
    return selected;
  }

  public Boolean isHistory() {
    return history;
  }

  public Boolean isFavourite() {
    return favourite;
  }
}
