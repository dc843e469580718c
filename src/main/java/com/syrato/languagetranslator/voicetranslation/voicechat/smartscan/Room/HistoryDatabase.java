/*
 * Lazily builds one process-wide Room database file named history_database, opened with the
 * application context, and exposes its history DAO through historyDao.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.history.HistoryDao;

public abstract class HistoryDatabase extends RoomDatabase {


    public static HistoryDatabase instance;

    public static synchronized HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<HistoryDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database");
            builder.allowMainThreadQueries();
            // No migrations are supplied, so a change of schema version deletes and recreates the
            // tables, and stored history is lost.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }

    public abstract HistoryDao historyDao();
}
