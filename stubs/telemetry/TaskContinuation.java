package telemetry;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for ML Kit translate's follow-up logging step (not served); nothing is logged.
 */
public final class TaskContinuation implements SuccessContinuation<Object, Object> {
    public TaskContinuation(AnalyticsLogger logger, int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
