/*
 * Holds the SQL that removes one history_table row by ID; the caller binds the ID to the single
 * placeholder before running it.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryStatement extends SharedSQLiteStatement
{
  @Override
  public String createQuery()
  {
    return "DELETE FROM history_table WHERE ID = ?";
  }

  public DeleteHistoryStatement(RoomDatabase database) {
        super(database);
    }
}
