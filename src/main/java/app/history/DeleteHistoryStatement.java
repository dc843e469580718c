package app.history;

import b2.k_2;
import b2.o_2;

/**
 * The single placeholder is the ID, and the whole row is removed.
 */
public final class DeleteHistoryStatement extends o_2
{
  @Override
  public String c()
  {
    return "DELETE FROM history_table WHERE ID = ?";
  }

  public DeleteHistoryStatement(k_2 database) {
        super(database);
    }
}
