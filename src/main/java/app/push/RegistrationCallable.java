/*
 * Builds a PendingRequestProcessor each time it is called, sharing one PendingRequestStore across
 * calls. The store reads a private preferences file through a PreferencesQueue. Because the store
 * is held only through a WeakReference, it can be collected once nothing else refers to it, and
 * the next call then rebuilds it.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class RegistrationCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final RequestHandler handler;
    public final RequestListener listener;

    @Override
    public final Object call() {
        PendingRequestStore store;
        // The class lock makes the check-and-create a single step, so two concurrent calls cannot
        // each build a store.
        synchronized (PendingRequestStore.class) {
            Reference<PendingRequestStore> ref = PendingRequestStore.instance;
            // The reference may be unset or already cleared by the collector; both cases lead to a
            // rebuild.
            store = ref != null ? ref.get() : null;
            if (store == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                PendingRequestStore newStore = new PendingRequestStore(preferences, executor);
                // Taking the store's monitor matches the lock that nextPending holds when it reads
                // storage.
                synchronized (newStore) {
                    newStore.storage = PreferencesQueue.create(preferences, executor);
                }
                // The store is published only after storage is set, so callers reaching it through
                // instance never see a null queue.
                PendingRequestStore.instance = new WeakReference<>(newStore);
                store = newStore;
            }
        }
        // Each call returns a new processor, but every processor gets the same cached store.
        return new PendingRequestProcessor(messaging, handler, store, listener, context, executor);
    }

    public RegistrationCallable(Context context, ScheduledExecutorService executor, FirebaseMessaging messaging,
            RequestHandler handler, RequestListener listener) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.handler = handler;
        this.listener = listener;
    }
}
