package app.push;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stands in for firebase-messaging's package-private SharedPreferencesQueue of topic operations: the
 * entries saved under "topic_operation_queue", separated by commas.
 */
public final class PreferencesQueue {
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public static PreferencesQueue create(SharedPreferences preferences, Executor executor) {
        PreferencesQueue queue = new PreferencesQueue();
        for (String entry : preferences.getString("topic_operation_queue", "").split(",")) {
            if (!TextUtils.isEmpty(entry)) {
                queue.entries.add(entry);
            }
        }
        return queue;
    }
}
