package app.history;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one HistoryItem to the twelve placeholders in the statement text returned by createQuery().
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter
{
  /**
   * entity must be a HistoryItem; any other type fails the cast with ClassCastException. Placeholder
   * numbers follow the column list in createQuery(), so reordering one requires the same change in
   * the other.
   */
  public void bind(SupportSQLiteStatement stmt, Object entity)
  {
    HistoryItem value = (HistoryItem) entity;
    Integer boxedInt = null;
    stmt.bindLong(1, value.getId());
    if (value.getParentLangName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getParentLangName());
    }
    if (value.getParentLangCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getParentLangCode());
    }
    if (value.getParentPlainText() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getParentPlainText());
    }
    if (value.getParentLangSpeech() == null) {
      boxedInt = null;
    } else {
      // A Boolean is bound as 1 for true and 0 for false, and null is bound as NULL.
      boxedInt = value.getParentLangSpeech() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, boxedInt);
    }
    if (value.getChildLangName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getChildLangName());
    }
    if (value.getChildLangCode() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getChildLangCode());
    }
    if (value.getChildPlainText() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getChildPlainText());
    }
    if (value.getChildLangSpeech() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.getChildLangSpeech() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, boxedInt);
    }
    // Columns 10 to 12 are isHistory, isFavourite and isItemSelected, which differs from the
    // HistoryItem constructor order.
    if (value.isHistory() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isHistory() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, boxedInt);
    }
    if (value.isFavourite() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isFavourite() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, boxedInt);
    }
    if (value.isItemSelected() == null) {
      boxedInt = null;
    } else {
      boxedInt = value.isItemSelected() ? 1 : 0;
    }
    if (boxedInt == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, boxedInt);
    }
  }

  // An ID of 0 is stored as NULL so that SQLite assigns a new row id.
  @Override
  public String createQuery()
  {
    return "INSERT OR REPLACE INTO `history_table` (`ID`,`parent_langName`,`parent_langCode`,`parent_plainText`,`parent_langSpeech`,`child_langName`,`child_langCode`,`child_plainText`,`child_langSpeech`,`isHistory`,`isFavourite`,`isItemSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  public HistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
