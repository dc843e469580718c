/*
 * Robolectric tests for three classes from the push package: ChainedTaskContinuation in two uses,
 * and the registration path that builds PendingRequestProcessor objects over a
 * PendingRequestStore. The tests use real Task objects and the app's SharedPreferences, and
 * inspect the tasks returned, the services started and the queue read from preferences.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigCache;

@RunWith(RobolectricTestRunner.class)
public class PushCopiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startResultFallsBackToBindOnlyAfterIllegalState() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Built with the app, a RECEIVE intent and false; this constructor form reacts to the
        // integer result of an earlier task.
        ChainedTaskContinuation continuation = new ChainedTaskContinuation(app, message, false);
        Task<Integer> started = Tasks.forResult(-1);
        // A result of -1 passes through: the very same task is returned and no other work starts.
        assertSame(started, continuation.then(started));

        // A result of 402 gives a new task whose result is 403, and starts a service with the
        // MESSAGING_EVENT action.
        Task<?> rebound = (Task<?>) continuation.then(Tasks.forResult(402));
        assertEquals(403, rebound.getResult());
        assertEquals("com.google.firebase.MESSAGING_EVENT", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void fetchedContainerBecomesTheCachedOne() throws Exception {
        ConfigCache cache = new ConfigCache();
        ConfigContainer container = ConfigContainer.newBuilder().build();
        // The cache-and-container form ignores its input (null here) and stores the container.
        Task<?> put = new ChainedTaskContinuation(cache, container).then((Object) null);
        // Both the returned task and cache.cachedTask resolve to the same container instance.
        assertSame(container, put.getResult());
        assertSame(container, cache.cachedTask.getResult());
    }

    @Test
    public void processorsShareOneStoreThatReadsTheQueueHead() {
        // Cleared so the store is built from the preferences written next, not reused from another
        // test.
        PendingRequestStore.instance = null;
        // The queue is one string of "operation!topic" entries separated by commas; commit()
        // writes it before the store reads it.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("topic_operation_queue", "S!global,U!news").commit();
        RegistrationCallable callable = new RegistrationCallable(app, null, null, new RequestHandler(), new RequestListener());
        PendingRequestProcessor first = (PendingRequestProcessor) callable.call();
        PendingRequestProcessor second = (PendingRequestProcessor) callable.call();
        // Each call() builds a new processor, but all of them share the single store instance.
        assertNotSame(first, second);
        assertSame(first.store, second.store);

        // nextPending reads the first entry and splits it at '!': "S!global" gives operation "S",
        // topic "global".
        QueuedOperation head = first.store.nextPending();
        assertEquals("S", head.operation);
        assertEquals("global", head.topic);
        first.store.storage.entries.clear();
        // An empty queue, or an entry without '!', gives null rather than an exception.
        assertNull(first.store.nextPending());
        first.store.storage.entries.add("no-separator");
        assertNull(first.store.nextPending());
        first.store.storage.entries.clear();
        first.store.storage.entries.add("S!");
        // "S!" still parses, with an empty topic.
        assertEquals("", first.store.nextPending().topic);
    }
}
