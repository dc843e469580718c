/*
 * Declares the operations on stored history items: listing rows, listing the rows flagged as
 * history or favourite, testing or clearing either flag by ID, inserting an item and deleting a
 * row.
 */
package app.history;

import java.util.List;

public abstract interface HistoryDao {
  public abstract List getFavourites();

  public abstract List<HistoryItem> getAllEntries();

  public abstract List<HistoryItem> getAll();

  public abstract void deleteById(int id);

  public abstract void insert(HistoryItem item);

  public abstract boolean isFavourite(int id);

  public abstract boolean isInHistory(int id);

  public abstract List getHistory();

  public abstract void removeFromHistory(int id);

  public abstract void removeFromFavourites(int id);
}
