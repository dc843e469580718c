/*
 * Holds the SQL that sets isFavourite on the row with a given ID. The flag value goes in the first
 * placeholder and the ID in the second.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFavouriteStatement extends SharedSQLiteStatement
{
  @Override
  public String createQuery()
  {
    return "UPDATE history_table SET isFavourite= ? WHERE ID= ?";
  }


    public UpdateFavouriteStatement(RoomDatabase database) {
        super(database);
    }
}
