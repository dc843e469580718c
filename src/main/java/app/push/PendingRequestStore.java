/*
 * Peeks at the head of a string queue of pending operations without removing it, and parses it
 * into a QueuedOperation. One store is held weakly in instance, and RegistrationCallable creates
 * it and sets storage.
 */
package app.push;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class PendingRequestStore {

    public static WeakReference<PendingRequestStore> instance;
    public PreferencesQueue storage;

    public final synchronized QueuedOperation nextPending() {
        PreferencesQueue queue = storage;
        String queued;
        synchronized (queue.entries) {
            queued = queue.entries.peek();
        }
        QueuedOperation operation = null;
        if (!TextUtils.isEmpty(queued)) {
            // Entries hold exactly two parts joined by '!'
            String[] parts = queued.split("!", -1);
            if (parts.length == 2) {
                operation = new QueuedOperation(parts[0], parts[1]);
            }
        }
        return operation;
    }

    /**
     * The arguments are unused, so storage stays null until the caller assigns it.
     */
    public PendingRequestStore(SharedPreferences preferences, Executor executor) {}

}
