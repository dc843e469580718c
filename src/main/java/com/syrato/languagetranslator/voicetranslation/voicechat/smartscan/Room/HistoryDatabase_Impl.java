package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room;

import android.content.Context;
import android.database.Cursor;

import b2.h;
import b2.l_2;
import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for history_table. It creates the schema, can compare the on-disk table with
 * the expected layout, and hands out one shared HistoryDao.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Volatile so the unlocked read in historyDao sees an instance fully built by another thread.
   */
  public volatile HistoryDaoImpl historyDaoImpl;

  @Override
  public final e2.d_2 e(b2.c_2 config) {
    final l_2 openHelper = new l_2(config, new l_2.a_2() {
      @Override
      public final void a(e2.c_2 db) {
        f2.a_2 _db = (f2.a_2)db;
        // AUTOINCREMENT keeps SQLite from reusing the IDs of deleted rows. ID is the only NOT NULL
        // column.
        _db.t("CREATE TABLE IF NOT EXISTS `history_table` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_langName` TEXT, `parent_langCode` TEXT, `parent_plainText` TEXT, `parent_langSpeech` INTEGER, `child_langName` TEXT, `child_langCode` TEXT, `child_plainText` TEXT, `child_langSpeech` INTEGER, `isHistory` INTEGER, `isFavourite` INTEGER, `isItemSelected` INTEGER)");
        // The index is unique over nine columns; ID, isHistory and isFavourite are left out, so
        // inserting a duplicate pair conflicts. SQLite treats NULLs as distinct here, so rows with
        // a NULL in any of these columns never collide.
        _db.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_table_parent_langName_parent_langCode_parent_plainText_parent_langSpeech_child_langName_child_langCode_child_plainText_child_langSpeech_isItemSelected` ON `history_table` (`parent_langName`, `parent_langCode`, `parent_plainText`, `parent_langSpeech`, `child_langName`, `child_langCode`, `child_plainText`, `child_langSpeech`, `isItemSelected`)");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the primary key keeps this to one row when the statement runs
        // again.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78db8f9a6d01ef6c28c6b89f62dfc391')");
      }

      // Compares the expected layout of history_table with what SQLite reports. On any difference
      // in columns, foreign keys or indices it returns false with both descriptions.
      @Override
      public final l_2.b_2 b(e2.c_2 db) {
        final HashMap<String, d2.d_2.a_2> _columnsHistoryTable = new HashMap<String, d2.d_2.a_2>(12);
        // ID alone is NOT NULL with primary key position 1; every other column stays nullable at
        // position 0, matching the CREATE TABLE statement.
        _columnsHistoryTable.put("ID", new d2.d_2.a_2("ID", "INTEGER", true, 1, null, 1));
        _columnsHistoryTable.put("parent_langName", new d2.d_2.a_2("parent_langName", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_langCode", new d2.d_2.a_2("parent_langCode", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_plainText", new d2.d_2.a_2("parent_plainText", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("parent_langSpeech", new d2.d_2.a_2("parent_langSpeech", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("child_langName", new d2.d_2.a_2("child_langName", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_langCode", new d2.d_2.a_2("child_langCode", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_plainText", new d2.d_2.a_2("child_plainText", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("child_langSpeech", new d2.d_2.a_2("child_langSpeech", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isHistory", new d2.d_2.a_2("isHistory", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isFavourite", new d2.d_2.a_2("isFavourite", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("isItemSelected", new d2.d_2.a_2("isItemSelected", "INTEGER", false, 0, null, 1));
        // No foreign keys are expected, so the found set must also be empty to match.
        final HashSet<d2.d_2.b_2> _foreignKeysHistoryTable = new HashSet<d2.d_2.b_2>(0);
        final HashSet<d2.d_2.d_3> _indicesHistoryTable = new HashSet<d2.d_2.d_3>(1);
        // The name, column order and uniqueness must match the CREATE UNIQUE INDEX statement
        // exactly, or validation fails.
        _indicesHistoryTable.add(new d2.d_2.d_3("index_history_table_parent_langName_parent_langCode_parent_plainText_parent_langSpeech_child_langName_child_langCode_child_plainText_child_langSpeech_isItemSelected", true, Arrays.asList("parent_langName", "parent_langCode", "parent_plainText", "parent_langSpeech", "child_langName", "child_langCode", "child_plainText", "child_langSpeech", "isItemSelected"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final d2.d_2 _infoHistoryTable = new d2.d_2(_columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final f2.a_2 _db = (f2.a_2) db;

        // Columns as they exist in the database
        final HashMap<String, d2.d_2.a_2> _existingColumns = new HashMap<String, d2.d_2.a_2>();
        // For a missing table the result has no columns; reading is skipped and the map stays
        // empty.
        final Cursor _columnsCursor = _db.x0("PRAGMA table_info(`history_table`)");
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            int _nameIndex = _columnsCursor.getColumnIndex("name");
            int _typeIndex = _columnsCursor.getColumnIndex("type");
            int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            int _pkIndex = _columnsCursor.getColumnIndex("pk");
            int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              String _name = _columnsCursor.getString(_nameIndex);
              String _type = _columnsCursor.getString(_typeIndex);
              boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new d2.d_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys as they exist in the database
        final HashSet<d2.d_2.b_2> _existingForeignKeys = new HashSet<d2.d_2.b_2>();
        final Cursor _foreignKeysCursor = _db.x0("PRAGMA foreign_key_list(`history_table`)");
        try {
          int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          List<d2.d_2.c_2> _fieldMappings = d2.d_2.a(_foreignKeysCursor);
          int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A multi-column key spans several rows that share one id. Only its seq 0 row creates
            // an entry, and the column pairs come from every mapping with that id.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              int _id = _foreignKeysCursor.getInt(_idIndex);
              ArrayList<String> _fromColumns = new ArrayList<String>();
              ArrayList<String> _toColumns = new ArrayList<String>();
              for (d2.d_2.c_2 _mapping : _fieldMappings) {
                if (_mapping.c == _id) {
                  _fromColumns.add(_mapping.e);
                  _toColumns.add(_mapping.f);
                }
              }
              _existingForeignKeys.add(new d2.d_2.b_2(_foreignKeysCursor.getString(_tableIndex), _foreignKeysCursor.getString(_onDeleteIndex),
                      _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices as they exist in the database; stays null if they cannot be read
        HashSet<d2.d_2.d_3> _existingIndices = null;
        final Cursor _indicesCursor = _db.x0("PRAGMA index_list(`history_table`)");
        try {
          int _nameIndex = _indicesCursor.getColumnIndex("name");
          int _originIndex = _indicesCursor.getColumnIndex("origin");
          int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            HashSet<d2.d_2.d_3> _indices = new HashSet<d2.d_2.d_3>();
            boolean _complete = true;
            while (_indicesCursor.moveToNext()) {
              // Only indices created by CREATE INDEX are compared
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              d2.d_2.d_3 _index = d2.d_2.b(_db, _indicesCursor.getString(_nameIndex),
                      _indicesCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index makes the whole set unknown rather than partial.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final d2.d_2 _existingHistoryTable = new d2.d_2(_existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new l_2.b_2(false, "history_table(com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.ModelHistoryList).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        return new l_2.b_2(true, null);
      }
    });
    // The open helper is already built at this point, but a null context still stops creation with
    // IllegalArgumentException.
    final Context context = config.b;
    final String name = config.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new f2.b_2(context, name, openHelper, false);
  }

  @Override
  public final h d() {
    // There are no shadow tables or views; history_table is the only table passed on.
    final HashMap<String, String> _shadowTablesMap =new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables =new HashMap<String, Set<String>>(0);
    return new h(this, _shadowTablesMap, _viewTables, "history_table");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao is registered with no type converters.
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final List f() {
    return Arrays.asList(new c2.b_2[0]);
  }

  @Override
  public final Set<Class<? extends c2.a_2>> g() {
    return new HashSet<>();
  }

  @Override
  public final HistoryDao historyDao() {
    // Double-checked locking: the unlocked read is the fast path, and the recheck under the lock
    // ensures only one HistoryDaoImpl is created per database.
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
