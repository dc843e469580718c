package app.history;

import b2.k_2;
import b2.o_2;

/**
 * Placeholder 1 is the new isHistory value, and placeholder 2 is the row ID.
 */
public final class UpdateHistoryStatement extends o_2
{
  @Override
  public String c()
  {
    return "UPDATE history_table SET isHistory= ? WHERE ID= ?";
  }

    public UpdateHistoryStatement(k_2 database) {
        super(database);
    }
}
