/*
 * Implements HistoryDao on a Room database over history_table. Writes go through reusable shared
 * statements or the insertion adapter, and each runs inside a transaction that is rolled back if
 * execution throws. Reads take a pooled RoomSQLiteQuery, run it, turn each cursor row into a
 * HistoryItem, and close the cursor before releasing the query. The history and favourite flags
 * are columns on one shared row, so clearing either flag keeps the row, while deleteById removes
 * it. Every method checks that it is not on the main thread before any SQL runs.
 */
package app.history;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.val;

/**
 * The constructor sets every field. Each write method acquires a statement from its own field and
 * hands it back to the same field, so these objects are reused across calls rather than rebuilt.
 */
public
final
class HistoryDaoImpl implements HistoryDao {
    /**
     * The database that every query, transaction and statement here runs against. It is also
     * passed to each statement object when they are built.
     */
    public final RoomDatabase database;

    /**
     * Supplies the INSERT OR REPLACE statement used by insert(). Its bind() maps the HistoryItem
     * fields onto the twelve placeholders.
     */
    public final HistoryInsertAdapter insertionAdapter;

    /**
     * The three statement objects are built once and reused. Each method passes its statement to
     * release() in a finally block, so that call is reached even when execution throws.
     */
    public final UpdateFavouriteStatement updateFavouriteStatement;

    /**
     * Backs removeFromHistory(). Its first placeholder takes the new isHistory value and its
     * second takes the row ID.
     */
    public final UpdateHistoryStatement updateHistoryStatement;

    /**
     * Backs deleteById(). Its only placeholder is the row ID.
     */
    public final DeleteHistoryStatement deleteStatement;

    /**
     * Builds the insertion adapter and the three statement objects from the same database. Methods
     * later acquire one of these per call and release it afterwards.
     */
    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new HistoryInsertAdapter(database);
        new AtomicBoolean(false);

        this.updateFavouriteStatement = new UpdateFavouriteStatement(database);
        this.updateHistoryStatement = new UpdateHistoryStatement(database);
        this.deleteStatement = new DeleteHistoryStatement(database);
        new AtomicBoolean(false);

    }

    // Clears the history flag of the row; the row itself is kept.
    @Override
    public void removeFromHistory(int id) {
        // Because isHistory is FALSE, the branch below sets boxedInt to 0, so the update writes
        // isHistory = 0 for the given ID.
        Boolean isHistory = Boolean.FALSE;

        // Room's check fails on the main thread unless the database was built to allow main-thread
        // queries. Every method in this class makes this check before running SQL.
        database.assertNotMainThread();
        // acquire() hands out the shared statement. It must be given back with release(), which
        // the finally block below does after the transaction ends.
        val stmt = updateHistoryStatement.acquire();

        Integer boxedInt = null;
        if (isHistory == null) {
            boxedInt = null;

        } else {
            boxedInt = 0;
        }
        if (boxedInt == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, boxedInt);
        }
        // The second placeholder is the ID in the WHERE clause. An ID with no matching row updates
        // nothing and raises no error, and the isFavourite column is left untouched.
        stmt.bindLong(2, id);

        // Both parameters are bound before beginTransaction() is called. setTransactionSuccessful()
        // runs only if executeUpdateDelete() returns normally, while endTransaction() and release()
        // run on every path.
        database.beginTransaction();
        try {
            // Returns the number of rows changed, which this method discards.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // When setTransactionSuccessful() was skipped by an exception, ending the transaction
            // rolls the update back.
            database.endTransaction();
            updateHistoryStatement.release(stmt);
        }
    }

    /**
     * Writes item through INSERT OR REPLACE. An ID of 0 yields a new row, while an ID that matches
     * an existing row replaces that whole row, both flags included. Example: inserting an item
     * with ID 5 and isFavourite null over row 5 marked favourite leaves row 5 with isFavourite
     * NULL, because bind() maps a null Boolean to bindNull(11).
     */
    @Override
    public void insert(HistoryItem item) {
        database.assertNotMainThread();
        // Unlike the flag updates, the statement is acquired and bound inside the transaction
        // here.
        database.beginTransaction();


        try {
            // The inner finally passes the statement to release() even when binding or
            // executeInsert() throws. It runs before the outer finally calls endTransaction().
            val stmt = insertionAdapter.acquire();
            try {
                // bind() casts item to HistoryItem and fills all twelve placeholders. A null
                // Boolean field is bound as NULL, true as 1 and false as 0.
                insertionAdapter.bind(stmt, item);
                // The row id this call returns is discarded, so item is not updated with any id
                // SQLite assigns.
                stmt.executeInsert();
            } finally {
                insertionAdapter.release(stmt);
            }
            // Reached only when executeInsert() returned without throwing.
            database.setTransactionSuccessful();
        } finally {
            // Rolls the insert back when an exception skipped setTransactionSuccessful().
            database.endTransaction();
        }
    }

    /**
     * Returns every row whose isHistory column equals 1, as HistoryItem objects in cursor order.
     * Rows whose isHistory is NULL or any other value, such as 2, are left out, even though the
     * mapping below would read 2 as true.
     */
    @Override
    public List getHistory() {
        // This is the constant TRUE, so boxedInt becomes 1 and the query binds isHistory = 1.
        Boolean isHistory = Boolean.TRUE;
        val _sql = "Select * from history_table WHERE isHistory= ?";
        // Takes a query object from Room's shared pool, sized for one argument. The release() call
        // in the finally block returns it to the pool.
        val _acquiredStmt = RoomSQLiteQuery.acquire(_sql, 1);

        Integer boxedInt = null;
        if (isHistory == null) {
            boxedInt = null;
        } else {
            boxedInt = 1;
        }
        if (boxedInt == null) {
            _acquiredStmt.bindNull(1);
        } else {
            _acquiredStmt.bindLong(1, boxedInt);
        }

        // The check comes after binding but before the query, so no SQL runs on the main thread.
        database.assertNotMainThread();
        // This read runs without opening a transaction.
        val _cursor = database.query(_acquiredStmt);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws,
            // and the finally block still closes the cursor and releases the query.
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            val _cursorIndexOfParentLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langName");
            val _cursorIndexOfParentLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langCode");
            val _cursorIndexOfParentPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_plainText");
            val _cursorIndexOfParentLangSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langSpeech");
            val _cursorIndexOfChildLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langName");
            val _cursorIndexOfChildLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langCode");
            val _cursorIndexOfChildPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "child_plainText");
            val _cursorIndexOfChildLangSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langSpeech");
            val _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            val _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            val _cursorIndexOfIsItemSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemSelected");

            // The row count sizes the list up front. An empty result returns an empty list, never
            // null.
            val _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext() visits each row exactly once
            // and returns false after the last.
            while(_cursor.moveToNext()) {
                String _tmpParentLangName;
                // Each text column keeps SQL NULL as a Java null instead of reading it as a
                // string.
                if((_cursor.isNull(_cursorIndexOfParentLangName))) {
                    _tmpParentLangName = null;
                } else {
                    _tmpParentLangName = _cursor.getString(_cursorIndexOfParentLangName);
                }
                String _tmpParentLangCode;
                if((_cursor.isNull(_cursorIndexOfParentLangCode))) {
                    _tmpParentLangCode = null;
                } else {
                    _tmpParentLangCode = _cursor.getString(_cursorIndexOfParentLangCode);
                }
                String _tmpParentPlainText;
                if((_cursor.isNull(_cursorIndexOfParentPlainText))) {
                    _tmpParentPlainText = null;
                } else {
                    _tmpParentPlainText = _cursor.getString(_cursorIndexOfParentPlainText);
                }
                Boolean _tmpParentLangSpeech;
                Integer _tmp;
                // Boolean columns pass through an Integer: NULL stays null, 0 becomes false, and
                // any other value becomes true. For example, a stored 2 maps to true.
                if((_cursor.isNull(_cursorIndexOfParentLangSpeech))) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfParentLangSpeech);
                }
                if(_tmp == null) {
                    _tmpParentLangSpeech = null;
                } else {
                    _tmpParentLangSpeech = ((_tmp) != 0);
                }
                String _tmpChildLangName;
                if((_cursor.isNull(_cursorIndexOfChildLangName))) {
                    _tmpChildLangName = null;
                } else {
                    _tmpChildLangName = _cursor.getString(_cursorIndexOfChildLangName);
                }
                String _tmpChildLangCode;
                if((_cursor.isNull(_cursorIndexOfChildLangCode))) {
                    _tmpChildLangCode = null;
                } else {
                    _tmpChildLangCode = _cursor.getString(_cursorIndexOfChildLangCode);
                }
                String _tmpChildPlainText;
                if((_cursor.isNull(_cursorIndexOfChildPlainText))) {
                    _tmpChildPlainText = null;
                } else {
                    _tmpChildPlainText = _cursor.getString(_cursorIndexOfChildPlainText);
                }
                Boolean _tmpChildLangSpeech;
                Integer _tmp_1;
                if((_cursor.isNull(_cursorIndexOfChildLangSpeech))) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfChildLangSpeech);
                }
                if(_tmp_1 == null) {
                    _tmpChildLangSpeech = null;
                } else {
                    _tmpChildLangSpeech = ((_tmp_1) != 0);
                }
                Boolean _tmpIsHistory;
                Integer _tmp_2;
                if((_cursor.isNull(_cursorIndexOfIsHistory))) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsHistory);
                }
                if(_tmp_2 == null) {
                    _tmpIsHistory = null;
                } else {
                    _tmpIsHistory = ((_tmp_2) != 0);
                }
                Boolean _tmpIsFavourite;
                Integer _tmp_3;
                if((_cursor.isNull(_cursorIndexOfIsFavourite))) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                }
                if(_tmp_3 == null) {
                    _tmpIsFavourite = null;
                } else {
                    _tmpIsFavourite = ((_tmp_3) != 0);
                }
                Boolean _tmpIsItemSelected;
                Integer _tmp_4;
                if((_cursor.isNull(_cursorIndexOfIsItemSelected))) {
                    _tmp_4 = null;
                } else {

                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsItemSelected);
                }
                if(_tmp_4 == null) {

                    _tmpIsItemSelected = null;
                } else {
                    _tmpIsItemSelected = ((_tmp_4) != 0);
                }

                // The constructor takes the selection flag before the history and favourite flags,
                // which is not the order the columns were read in. The arguments must follow the
                // constructor's parameter order.
                final HistoryItem _item =
                        new HistoryItem(_tmpParentLangName,
                                _tmpParentLangCode,
                                _tmpParentPlainText, _tmpParentLangSpeech,
                                _tmpChildLangName, _tmpChildLangCode, _tmpChildPlainText,
                                _tmpChildLangSpeech, _tmpIsItemSelected,_tmpIsHistory, _tmpIsFavourite);



                // ID is not a constructor argument, so it is set after construction from the ID
                // column.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }

            return _result;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is always closed before
            // release() is called on the statement.
            _cursor.close();
            _acquiredStmt.release();
        }

    }

    /**
     * Reads only the isHistory column of the row with the given ID and returns whether it is
     * non-zero. An ID with no row also gives false, so a false result does not distinguish a
     * missing row from a cleared flag.
     */
    @Override
    public boolean isInHistory(int id) {
        val _sql = "SELECT isHistory FROM history_table WHERE ID = ?";
        // The ID is bound right after acquiring, and no other placeholder exists.
        val _acquiredStmt = RoomSQLiteQuery.acquire(_sql, 1);
        _acquiredStmt.bindLong(1, id);

        database.assertNotMainThread();
        val _cursor = database.query(_acquiredStmt);
        try {
            boolean _result;
            // Only the first matching row is read. An empty cursor takes the else branch.
            if(_cursor.moveToFirst()) {

                final int _tmp;
                // Column 0 is isHistory, the only column selected. A stored 1 returns true and a
                // stored 0 returns false.
                _tmp = _cursor.getInt(0);
                _result = ((_tmp) != 0);
            } else {
                _result = false;
            }

            return _result;
        } finally {
            _cursor.close();
            _acquiredStmt.release();
        }
    }

    // Clears the favourite flag of the row; the row itself is kept.
    @Override
    public void removeFromFavourites(int id) {
        // Because the value is FALSE, boxedInt becomes 0, so the update writes isFavourite = 0 for
        // the ID.
        Boolean isFavourite = Boolean.FALSE;
        database.assertNotMainThread();
        val stmt = updateFavouriteStatement.acquire();

        Integer boxedInt = null;
        if (isFavourite == null) {
            boxedInt = null;
        } else {
            boxedInt = 0;
        }
        if (boxedInt == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, boxedInt);
        }
        // The ID fills the WHERE placeholder. Only isFavourite changes, so the row still appears
        // in getAll() and, if its isHistory is 1, in getHistory().
        stmt.bindLong(2, id);
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally.
        // endTransaction() and the hand-back through release() run on every path.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Handing the statement back after endTransaction() lets the next call on this field
            // reuse it.
            updateFavouriteStatement.release(stmt);
        }
    }

    /**
     * Returns every row of history_table with no filter, including rows whose history and
     * favourite flags are both cleared. Rows are mapped the same way as in getHistory().
     */
    @Override
    public List<HistoryItem> getAll() {
        val _sql = "Select * from history_table";
        // The query has zero arguments, so nothing is bound before it runs.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        val _cursor = database.query(_statement);
        try {
            // A result without any one of these twelve columns throws here, before any row is
            // read.
            val _cursorIndexOfId      = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            val _cursorIndexOfParentLangName      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langName");
            val _cursorIndexOfParentLangCode      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langCode");
            val _cursorIndexOfParentPlainText      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_plainText");
            val _cursorIndexOfParentLangSpeech      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langSpeech");
            val _cursorIndexOfChildLangName      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langName");
            val _cursorIndexOfChildLangCode      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langCode");
            val _cursorIndexOfChildPlainText      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_plainText");
            val _cursorIndexOfChildLangSpeech      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langSpeech");
            val _cursorIndexOfIsHistory      = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            val _cursorIndexOfIsFavourite      = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            val _cursorIndexOfIsItemSelected      = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemSelected");
            // Sized from the row count. It is returned as-is, and an empty table gives an empty
            // list.
            val _result = new ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                String _tmpParentLangName;
                if((_cursor.isNull(_cursorIndexOfParentLangName))) {
                    _tmpParentLangName = null;
                } else {
                    _tmpParentLangName = _cursor.getString(_cursorIndexOfParentLangName);
                }
                String _tmpParentLangCode;
                if((_cursor.isNull(_cursorIndexOfParentLangCode))) {
                    _tmpParentLangCode = null;
                } else {
                    _tmpParentLangCode = _cursor.getString(_cursorIndexOfParentLangCode);
                }
                String _tmpParentPlainText;
                if((_cursor.isNull(_cursorIndexOfParentPlainText))) {
                    _tmpParentPlainText = null;
                } else {
                    _tmpParentPlainText = _cursor.getString(_cursorIndexOfParentPlainText);
                }
                Boolean _tmpParentLangSpeech;
                Integer _tmp;
                if((_cursor.isNull(_cursorIndexOfParentLangSpeech))) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfParentLangSpeech);
                }
                if(_tmp == null) {
                    _tmpParentLangSpeech = null;
                } else {
                    _tmpParentLangSpeech = ((_tmp) != 0);
                }
                String _tmpChildLangName;
                if((_cursor.isNull(_cursorIndexOfChildLangName))) {
                    _tmpChildLangName = null;
                } else {
                    _tmpChildLangName = _cursor.getString(_cursorIndexOfChildLangName);
                }
                String _tmpChildLangCode;
                if((_cursor.isNull(_cursorIndexOfChildLangCode))) {
                    _tmpChildLangCode = null;
                } else {
                    _tmpChildLangCode = _cursor.getString(_cursorIndexOfChildLangCode);
                }
                String _tmpChildPlainText;
                if((_cursor.isNull(_cursorIndexOfChildPlainText))) {
                    _tmpChildPlainText = null;
                } else {
                    _tmpChildPlainText = _cursor.getString(_cursorIndexOfChildPlainText);
                }
                Boolean _tmpChildLangSpeech;
                Integer _tmp_1;
                if((_cursor.isNull(_cursorIndexOfChildLangSpeech))) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfChildLangSpeech);
                }
                if(_tmp_1 == null) {
                    _tmpChildLangSpeech = null;
                } else {
                    _tmpChildLangSpeech = ((_tmp_1) != 0);
                }
                // Rows from this unfiltered query can yield true, false or null for isHistory,
                // depending on what was stored.
                Boolean _tmpIsHistory;
                Integer _tmp_2;
                if((_cursor.isNull(_cursorIndexOfIsHistory))) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsHistory);
                }
                if(_tmp_2 == null) {
                    _tmpIsHistory = null;
                } else {
                    _tmpIsHistory = ((_tmp_2) != 0);
                }
                Boolean _tmpIsFavourite;
                Integer _tmp_3;
                if((_cursor.isNull(_cursorIndexOfIsFavourite))) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                }
                if(_tmp_3 == null) {
                    _tmpIsFavourite = null;
                } else {
                    _tmpIsFavourite = ((_tmp_3) != 0);
                }
                Boolean _tmpIsItemSelected;
                Integer _tmp_4;
                if((_cursor.isNull(_cursorIndexOfIsItemSelected))) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsItemSelected);
                }
                if(_tmp_4 == null) {
                    _tmpIsItemSelected = null;
                } else {
                    _tmpIsItemSelected = ((_tmp_4) != 0);
                }
                // Arguments follow the constructor's order, with the selection flag placed before
                // the history and favourite flags.
                final HistoryItem _item = new HistoryItem(_tmpParentLangName, _tmpParentLangCode, _tmpParentPlainText, _tmpParentLangSpeech, _tmpChildLangName, _tmpChildLangCode, _tmpChildPlainText, _tmpChildLangSpeech, _tmpIsItemSelected,_tmpIsHistory, _tmpIsFavourite);

                // The ID column is read with getInt and set after construction.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, in the same order as in the other
            // read methods, and both steps run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes the row outright, unlike removeFromHistory() and removeFromFavourites(), which only
     * clear one flag. Afterwards isInHistory() and isFavourite() both return false for this ID,
     * because no row matches.
     */
    @Override
    public void deleteById(int id) {
        database.assertNotMainThread();
        val stmt = deleteStatement.acquire();
        // Binding happens before the transaction starts. The ID fills the statement's only
        // placeholder.
        stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // Deleting an ID with no row changes nothing and does not throw.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Rolls the delete back if executeUpdateDelete() threw, then hands the statement back
            // for reuse.
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    /**
     * Returns every row whose isFavourite equals 1, whatever its isHistory value, so one item can
     * appear both here and in getHistory().
     */
    @Override
    public List getFavourites() {
        // This is the constant TRUE, so boxedInt becomes 1 and the query binds isFavourite = 1.
        Boolean isFavourite = Boolean.TRUE;
        val _sql = "Select * from history_table WHERE isFavourite= ?";
        val _acquiredStmt = RoomSQLiteQuery.acquire(_sql, 1);

        Integer boxedInt = null;
        if (isFavourite == null) {
            boxedInt = null;
        } else {
            boxedInt = 1;
        }
        if (boxedInt == null) {
            _acquiredStmt.bindNull(1);
        } else {
            _acquiredStmt.bindLong(1, boxedInt);
        }

        // As in the other reads, the thread check runs after binding but before the query
        // executes.
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_acquiredStmt);
        try {
            // Each index is resolved by column name, so the code does not depend on the column
            // order in the table.
            final int _cursorIndexOfId      = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfParentLangName      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langName");
            final int _cursorIndexOfParentLangCode      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langCode");
            final int _cursorIndexOfParentPlainText      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_plainText");
            final int _cursorIndexOfParentLangSpeech      = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langSpeech");
            final int _cursorIndexOfChildLangName      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langName");
            final int _cursorIndexOfChildLangCode      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langCode");
            final int _cursorIndexOfChildPlainText      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_plainText");
            final int _cursorIndexOfChildLangSpeech      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langSpeech");
            final int _cursorIndexOfIsHistory      = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            final int _cursorIndexOfIsFavourite      = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfIsItemSelected      = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemSelected");
            // Built as a raw ArrayList and cast to List on return. The elements are HistoryItem
            // objects.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                String _tmpParentLangName;
                if((_cursor.isNull(_cursorIndexOfParentLangName))) {
                    _tmpParentLangName = null;
                } else {
                    _tmpParentLangName = _cursor.getString(_cursorIndexOfParentLangName);
                }
                String _tmpParentLangCode;
                if((_cursor.isNull(_cursorIndexOfParentLangCode))) {
                    _tmpParentLangCode = null;
                } else {
                    _tmpParentLangCode = _cursor.getString(_cursorIndexOfParentLangCode);
                }
                String _tmpParentPlainText;
                if((_cursor.isNull(_cursorIndexOfParentPlainText))) {
                    _tmpParentPlainText = null;
                } else {
                    _tmpParentPlainText = _cursor.getString(_cursorIndexOfParentPlainText);
                }
                Boolean _tmpParentLangSpeech;
                Integer _tmp;
                if((_cursor.isNull(_cursorIndexOfParentLangSpeech))) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfParentLangSpeech);
                }
                if(_tmp == null) {
                    _tmpParentLangSpeech = null;
                } else {
                    _tmpParentLangSpeech = ((_tmp) != 0);
                }
                String _tmpChildLangName;
                if((_cursor.isNull(_cursorIndexOfChildLangName))) {
                    _tmpChildLangName = null;
                } else {
                    _tmpChildLangName = _cursor.getString(_cursorIndexOfChildLangName);
                }
                String _tmpChildLangCode;
                if((_cursor.isNull(_cursorIndexOfChildLangCode))) {
                    _tmpChildLangCode = null;
                } else {
                    _tmpChildLangCode = _cursor.getString(_cursorIndexOfChildLangCode);
                }
                String _tmpChildPlainText;
                if((_cursor.isNull(_cursorIndexOfChildPlainText))) {
                    _tmpChildPlainText = null;
                } else {
                    _tmpChildPlainText = _cursor.getString(_cursorIndexOfChildPlainText);
                }
                Boolean _tmpChildLangSpeech;
                Integer _tmp_1;
                if((_cursor.isNull(_cursorIndexOfChildLangSpeech))) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfChildLangSpeech);
                }
                if(_tmp_1 == null) {
                    _tmpChildLangSpeech = null;
                } else {
                    _tmpChildLangSpeech = ((_tmp_1) != 0);
                }
                Boolean _tmpIsHistory;
                Integer _tmp_2;
                if((_cursor.isNull(_cursorIndexOfIsHistory))) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsHistory);
                }
                if(_tmp_2 == null) {
                    _tmpIsHistory = null;
                } else {
                    _tmpIsHistory = ((_tmp_2) != 0);
                }
                // Every row here matched isFavourite = 1, so this field reads as true for each
                // item returned.
                Boolean _tmpIsFavourite;
                Integer _tmp_3;
                if((_cursor.isNull(_cursorIndexOfIsFavourite))) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                }
                if(_tmp_3 == null) {
                    _tmpIsFavourite = null;
                } else {
                    _tmpIsFavourite = ((_tmp_3) != 0);
                }
                Boolean _tmpIsItemSelected;
                Integer _tmp_4;
                if((_cursor.isNull(_cursorIndexOfIsItemSelected))) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsItemSelected);
                }
                if(_tmp_4 == null) {
                    _tmpIsItemSelected = null;
                } else {
                    _tmpIsItemSelected = ((_tmp_4) != 0);
                }

                // Argument order again follows the constructor, with the selection flag placed
                // before the history and favourite flags.
                final HistoryItem _item =
                        new HistoryItem(_tmpParentLangName, _tmpParentLangCode, _tmpParentPlainText,
                                _tmpParentLangSpeech, _tmpChildLangName, _tmpChildLangCode, _tmpChildPlainText,
                                _tmpChildLangSpeech, _tmpIsItemSelected, _tmpIsHistory,
                                _tmpIsFavourite);


                // ID is set after construction because the constructor does not take it.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return (List)_result;
        } finally {
            // Runs on both the normal and the exceptional path, so the pooled query is always
            // returned.
            _cursor.close();
            _acquiredStmt.release();
        }
    }

    /**
     * Mirrors isInHistory() for the isFavourite column: a non-zero value returns true, and an ID
     * with no row returns false.
     */
    @Override
    public boolean isFavourite(int id) {
        val _sql = "SELECT isFavourite FROM history_table WHERE ID = ?";
        val _acquiredStmt = RoomSQLiteQuery.acquire(_sql, 1);
        // The ID is the only bound argument.
        _acquiredStmt.bindLong(1, id);
        database.assertNotMainThread();
        val _cursor = database.query(_acquiredStmt);
        try {
            boolean _result;
            if(_cursor.moveToFirst()) {

                final int _tmp;
                // Column 0 is isFavourite, the only column selected. For example, a stored 1
                // returns true.
                _tmp = _cursor.getInt(0);
                _result = ((_tmp) != 0);
            } else {
                _result = false;
            }

            return _result;
        } finally {
            _cursor.close();
            _acquiredStmt.release();
        }
    }

    /**
     * Runs the same unfiltered SELECT as getAll() and maps rows the same way, but builds its
     * result as a typed ArrayList of HistoryItem.
     */
    @Override
    public List<HistoryItem> getAllEntries() {
        val _sql = "Select * from history_table";
        // There are no arguments, so the pooled query is used without binding.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0);

        database.assertNotMainThread();
        val _cursor = database.query(_statement);
        try {
            // As in the other reads, a missing column throws before the loop, and the finally
            // block still closes and releases.
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            val _cursorIndexOfParentLangName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langName");
            val _cursorIndexOfParentLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langCode");
            val _cursorIndexOfParentPlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_plainText");
            val _cursorIndexOfParentLangSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_langSpeech");
            val _cursorIndexOfChildLangName       = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langName");
            val _cursorIndexOfChildLangCode      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langCode");
            val _cursorIndexOfChildPlainText      = CursorUtil.getColumnIndexOrThrow(_cursor, "child_plainText");
            val _cursorIndexOfChildLangSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "child_langSpeech");
            val _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            val _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            val _cursorIndexOfIsItemSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemSelected");
            // Sized by the row count, so an empty table returns an empty list.
            List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                String _tmpParentLangName;
                if((_cursor.isNull(_cursorIndexOfParentLangName))) {

                    _tmpParentLangName = null;
                } else {
                    _tmpParentLangName = _cursor.getString(_cursorIndexOfParentLangName);
                }
                String _tmpParentLangCode;
                if((_cursor.isNull(_cursorIndexOfParentLangCode))) {

                    _tmpParentLangCode = null;
                } else {
                    _tmpParentLangCode = _cursor.getString(_cursorIndexOfParentLangCode);
                }
                String _tmpParentPlainText;
                if((_cursor.isNull(_cursorIndexOfParentPlainText))) {

                    _tmpParentPlainText = null;
                } else {
                    _tmpParentPlainText = _cursor.getString(_cursorIndexOfParentPlainText);
                }
                Boolean _tmpParentLangSpeech;
                Integer _tmp;
                if((_cursor.isNull(_cursorIndexOfParentLangSpeech))) {

                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfParentLangSpeech);
                }
                if(_tmp == null) {

                    _tmpParentLangSpeech = null;
                } else {

                    _tmpParentLangSpeech = ((_tmp) != 0);
                }
                String _tmpChildLangName;
                if((_cursor.isNull(_cursorIndexOfChildLangName))) {

                    _tmpChildLangName = null;
                } else {
                    _tmpChildLangName = _cursor.getString(_cursorIndexOfChildLangName);
                }
                String _tmpChildLangCode;
                if((_cursor.isNull(_cursorIndexOfChildLangCode))) {

                    _tmpChildLangCode = null;
                } else {

                    _tmpChildLangCode = _cursor.getString(_cursorIndexOfChildLangCode);
                }
                String _tmpChildPlainText;
                if((_cursor.isNull(_cursorIndexOfChildPlainText))) {

                    _tmpChildPlainText = null;
                } else {

                    _tmpChildPlainText = _cursor.getString(_cursorIndexOfChildPlainText);
                }
                Boolean _tmpChildLangSpeech;
                Integer _tmp_1;
                if((_cursor.isNull(_cursorIndexOfChildLangSpeech))) {

                    _tmp_1 = null;
                } else {

                    _tmp_1 = _cursor.getInt(_cursorIndexOfChildLangSpeech);
                }
                if(_tmp_1 == null) {

                    _tmpChildLangSpeech = null;
                } else {

                    _tmpChildLangSpeech = ((_tmp_1) != 0);
                }
                Boolean _tmpIsHistory;
                Integer _tmp_2;
                // A NULL isHistory becomes null, and any non-zero value becomes true.
                if((_cursor.isNull(_cursorIndexOfIsHistory))) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsHistory);
                }
                if(_tmp_2 == null) {
                    _tmpIsHistory = null;
                } else {
                    _tmpIsHistory = ((_tmp_2) != 0);
                }
                Boolean _tmpIsFavourite;
                Integer _tmp_3;
                if((_cursor.isNull(_cursorIndexOfIsFavourite))) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                }
                if(_tmp_3 == null) {
                    _tmpIsFavourite = null;
                } else {
                    _tmpIsFavourite = ((_tmp_3) != 0);
                }
                Boolean _tmpIsItemSelected;
                Integer _tmp_4;
                if((_cursor.isNull(_cursorIndexOfIsItemSelected))) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsItemSelected);
                }
                if(_tmp_4 == null) {
                    _tmpIsItemSelected = null;
                } else {
                    _tmpIsItemSelected = ((_tmp_4) != 0);
                }
                final HistoryItem _item;
                // The selection flag comes before the history and favourite flags in the
                // constructor's parameter order.
                _item = new HistoryItem(_tmpParentLangName, _tmpParentLangCode, _tmpParentPlainText, _tmpParentLangSpeech, _tmpChildLangName, _tmpChildLangCode, _tmpChildPlainText, _tmpChildLangSpeech, _tmpIsItemSelected, _tmpIsHistory, _tmpIsFavourite);

                // ID is set from its column after construction.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the pooled query happen even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

}
