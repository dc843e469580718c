/*
 * One class serves two unrelated continuation roles, and which one depends on the constructor
 * used. Built from a Context and an Intent, then(Task) may dispatch the intent again when the
 * task's result is 402. Built from a ConfigCache and a ConfigContainer, then(Object) stores the
 * container in the cache as a completed task and returns it. Each then casts first and second to
 * the types its constructor stored, so it must be paired with that constructor.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.util.PlatformVersion;
import config.ConfigCache;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ChainedTaskContinuation implements Continuation, SuccessContinuation {
    public final Object first;
    public final Object second;
    /**
     * In the intent form this flag is passed to IntentDispatcher.dispatch; in the config form it
     * is always true.
     */
    public final boolean fallback;

    public ChainedTaskContinuation(Context context, Intent intent, boolean initialState) {
        first = context;
        second = intent;
        fallback = initialState;
    }

    public ChainedTaskContinuation(ConfigCache cache, ConfigContainer container) {
        first = cache;
        fallback = true;
        second = container;
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) first;
        Intent intent = (Intent) second;
        // The task result must be an Integer. Only 402 on a supported platform triggers a second
        // dispatch, whose outcome counts as falling back to bind (403); other results pass through
        // unchanged.
        if (PlatformVersion.isAtLeastO()
                && ((Integer) task.getResult()).intValue() == 402) {
            // Whatever the second dispatch yields is mapped to 403 on TaskExecutors.executor.
            return IntentDispatcher.dispatch(context, intent, fallback)
                    .continueWith(TaskExecutors.executor, result -> 403);
        }
        // Returns the incoming task itself as the continuation's value.
        return task;
    }

    @Override
    public final Task then(Object result) {

        ConfigCache cache = (ConfigCache) first;
        ConfigContainer container = (ConfigContainer) second;

        if (fallback) {
            // Locks on the cache object, so this write is serialized with other code holding the
            // same monitor.
            synchronized (cache) {
                cache.cachedTask = Tasks.forResult(container);
            }
        }
        // The success value passed in is ignored; a new completed task wrapping the container is
        // returned.
        return Tasks.forResult(container);
    }
}
