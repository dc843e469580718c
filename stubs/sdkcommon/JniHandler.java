package sdkcommon;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for ML Kit's native-model handle: its loaded flag and the calls it runs on an executor. */
public abstract class JniHandler {
    public final AtomicBoolean loaded = new AtomicBoolean();

    // Runs the call on the executor; a cancelled token cancels the task and skips a call not yet started.
    public <T> Task<T> callAsync(Executor executor, Callable<T> callable, CancellationToken token) {
        TaskCompletionSource<T> source = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
        executor.execute(() -> {
            if (token != null && token.isCancellationRequested()) {
                return;
            }
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }
}
