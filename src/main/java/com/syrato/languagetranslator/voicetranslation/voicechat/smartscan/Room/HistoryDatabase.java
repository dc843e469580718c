package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room;

import android.content.Context;

import b2.k_2;
import app.history.HistoryDao;

public abstract class HistoryDatabase extends k_2 {


    public static HistoryDatabase instance;

    /**
     * Synchronized so concurrent first calls build only one instance. The application context
     * keeps the static field from holding an activity.
     */
    public static synchronized HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            k_2.a_2<HistoryDatabase> builder = new k_2.a_2<>(context.getApplicationContext());
            builder.f = true;
            builder.g = false;
            builder.h = true;
            instance = builder.a();
        }

        return instance;
    }

    public abstract HistoryDao historyDao();
}
