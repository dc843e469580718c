/*
 * Implements HistoryDatabase on Room's open helper. It creates, validates and drops a single
 * history_table with a nine-column unique index, and records the schema hash in room_master_table.
 * createOpenHelper wires a version-1 delegate into the configured SQLite helper factory, and Room
 * calls the delegate's create, validate and open callbacks as the database is opened. onOpen
 * starts the invalidation tracker built by createInvalidationTracker, which watches only
 * history_table. The DAO is built once per database object and shared across threads.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Filled lazily by historyDao. It is volatile so a thread reading it outside the lock sees a
   * fully built instance.
   */
  public volatile HistoryDaoImpl historyDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The hash string passed after the delegate is what Room compares with the
    // value stored in room_master_table to decide whether the schema changed.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_langName` TEXT, `parent_langCode` TEXT, `parent_plainText` TEXT, `parent_langSpeech` INTEGER, `child_langName` TEXT, `child_langCode` TEXT, `child_plainText` TEXT, `child_langSpeech` INTEGER, `isHistory` INTEGER, `isFavourite` INTEGER, `isItemSelected` INTEGER)");
        // Rows that match in all nine listed columns cannot coexist, so the same translation pair
        // saved twice with an equal isItemSelected violates the constraint. ID, isHistory and
        // isFavourite are not part of the key, and SQLite treats NULL values as distinct in a
        // unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_table_parent_langName_parent_langCode_parent_plainText_parent_langSpeech_child_langName_child_langCode_child_plainText_child_langSpeech_isItemSelected` ON `history_table` (`parent_langName`, `parent_langCode`, `parent_plainText`, `parent_langSpeech`, `child_langName`, `child_langCode`, `child_plainText`, `child_langSpeech`, `isItemSelected`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Using the fixed id 42 with INSERT OR REPLACE keeps a single identity row, which is
        // overwritten each time the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78db8f9a6d01ef6c28c6b89f62dfc391')");
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape has twelve columns. ID alone is NOT NULL and holds primary-key position
        // 1; all other columns are nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(12);
        _columnsHistoryTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsHistoryTable.put("parent_langName", new TableInfo.Column("parent_langName", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_langCode", new TableInfo.Column("parent_langCode", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_plainText", new TableInfo.Column("parent_plainText", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_langSpeech", new TableInfo.Column("parent_langSpeech", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("child_langName", new TableInfo.Column("child_langName", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_langCode", new TableInfo.Column("child_langCode", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_plainText", new TableInfo.Column("child_plainText", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_langSpeech", new TableInfo.Column("child_langSpeech", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isHistory", new TableInfo.Column("isHistory", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isItemSelected", new TableInfo.Column("isItemSelected", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesHistoryTable.add(new TableInfo.Index("index_history_table_parent_langName_parent_langCode_parent_plainText_parent_langSpeech_child_langName_child_langCode_child_plainText_child_langSpeech_isItemSelected", true, Arrays.asList("parent_langName", "parent_langCode", "parent_plainText", "parent_langSpeech", "child_langName", "child_langCode", "child_plainText", "child_langSpeech", "isItemSelected"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        // Reads the actual table from the file. Any difference from the expected description in
        // columns, index or foreign keys fails validation, and both shapes go into the message.
        final TableInfo _existingHistoryTable = TableInfo.read(db, "history_table");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_table(com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.ModelHistoryList).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only history_table; its index goes with it, and room_master_table is not touched
        // here.
        db.execSQL("DROP TABLE IF EXISTS `history_table`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened handle for the base class and starts change tracking, so observers of
        // history_table are notified after writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "78db8f9a6d01ef6c28c6b89f62dfc391");
    final Context context = config.context;
    final String name = config.name;
    // Checked before the helper is built, so a missing context fails with a clear message rather
    // than inside the factory.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration builds the real SQLite helper, with the RoomOpenHelper
    // above as its callback for create, upgrade and open events.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only writes to history_table invalidate
    // queries.
    final HashMap<String, String> _shadowTablesMap =new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables =new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_table");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao needs no type converters.
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist. Together with the destructive fallback set in getInstance, a
    // version change rebuilds the table empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final void clearAllTables() {
    // Removes every row but keeps the table and index. Because of AUTOINCREMENT, new IDs continue
    // after the highest ID ever used rather than restarting at 1.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `history_table`");
  }

  @Override
  public final HistoryDao historyDao() {
    // Double-checked creation. The unlocked read avoids locking once the DAO exists, and the
    // second check under the lock stops two racing threads from each building one.
    if (historyDaoImpl != null) {
      return historyDaoImpl;
    } else {
      synchronized(this) {
        if(historyDaoImpl == null) {
          historyDaoImpl = new HistoryDaoImpl(this);
        }
        return historyDaoImpl;
      }
    }
  }
}
