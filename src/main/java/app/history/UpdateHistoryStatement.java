/*
 * Holds the SQL that sets isHistory on the row with a given ID. The flag value goes in the first
 * placeholder and the ID in the second.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateHistoryStatement extends SharedSQLiteStatement
{
  @Override
  public String createQuery()
  {
    return "UPDATE history_table SET isHistory= ? WHERE ID= ?";
  }

    public UpdateHistoryStatement(RoomDatabase database) {
        super(database);
    }
}
