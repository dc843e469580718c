package app.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stands in for firebase-messaging's package-private TopicsSubscriber: the topic operations of its
 * store, for the messaging instance it serves.
 */
public final class PendingRequestProcessor {
    public final FirebaseMessaging messaging;
    public final PendingRequestStore store;

    public PendingRequestProcessor(FirebaseMessaging messaging, RequestHandler handler, PendingRequestStore store,
            RequestListener listener, Context context, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.store = store;
    }
}
