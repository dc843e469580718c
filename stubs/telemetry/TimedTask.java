package telemetry;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Date;

/**
 * Stands in for ML Kit translate's timed logging call (not served): nothing is logged, the task
 * completes.
 */
public final class TimedTask implements Runnable {
    private final TaskCompletionSource<Object> source;

    public TimedTask(AnalyticsLogger logger, Date date, long timeout, TimingRecorder recorder, TaskCompletionSource<Object> source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
