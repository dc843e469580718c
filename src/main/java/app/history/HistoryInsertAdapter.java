package app.history;

import b2.e_2;
import b2.k_2;

import e2.g_2;

/**
 * Binds one HistoryItem to the twelve placeholders in the statement text returned by c().
 */
public final class HistoryInsertAdapter extends e_2
{
  /**
   * o must be a HistoryItem; any other type fails the cast with ClassCastException. Placeholder
   * numbers follow the column list in c(), so reordering one requires the same change in the
   * other.
   */
  public void e(g_2 stmt, Object o)
  {
    HistoryItem value = (HistoryItem) o;
    Integer boxedInt = null;
    stmt.d0(1, value.getId());
    if (value.getParentLangName() == null) {
      stmt.F(2);
    } else {
      stmt.v(2, value.getParentLangName());
    }
    if (value.getParentLangCode() == null) {
      stmt.F(3);
    } else {
      stmt.v(3, value.getParentLangCode());
    }
    if (value.getParentPlainText() == null) {
      stmt.F(4);
    } else {
      stmt.v(4, value.getParentPlainText());
    }
    if (value.getParentLangSpeech() == null) {
      boxedInt = null;
    } else {
      // A Boolean is bound as 1 for true and 0 for false, and null is bound as NULL.
      boxedInt = value.getParentLangSpeech() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.F(5);
    } else {
      stmt.d0(5, ((int)boxedInt));
    }
    if (value.getChildLangName() == null) {
      stmt.F(6);
    } else {
      stmt.v(6, value.getChildLangName());
    }
    if (value.getChildLangCode() == null) {
      stmt.F(7);
    } else {
      stmt.v(7, value.getChildLangCode());
    }
    if (value.getChildPlainText() == null) {
      stmt.F(8);
    } else {
      stmt.v(8, value.getChildPlainText());
    }
    if (value.getChildLangSpeech() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.getChildLangSpeech() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.F(9);
    } else {
      stmt.d0(9, ((int)boxedInt));
    }
    // Columns 10 to 12 are isHistory, isFavourite and isItemSelected, which differs from the
    // HistoryItem constructor order.
    if (value.isHistory() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isHistory() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.F(10);
    } else {
      stmt.d0(10, ((int)boxedInt));
    }
    if (value.isFavourite() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isFavourite() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.F(11);
    } else {
      stmt.d0(11, ((int)boxedInt));
    }
    if (value.isItemSelected() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isItemSelected() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.F(12);
    } else {
      stmt.d0(12, ((int)boxedInt));
    }
  }

  // An ID of 0 is stored as NULL so that SQLite assigns a new row id.
  @Override
  public String c()
  {
    return "INSERT OR REPLACE INTO `history_table` (`ID`,`parent_langName`,`parent_langCode`,`parent_plainText`,`parent_langSpeech`,`child_langName`,`child_langCode`,`child_plainText`,`child_langSpeech`,`isHistory`,`isFavourite`,`isItemSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  public HistoryInsertAdapter(k_2 database) {
        super(database);
    }
}
