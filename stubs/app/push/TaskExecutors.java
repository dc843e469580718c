package app.push;

import java.util.concurrent.Executor;

/**
 * Stands in for firebase-messaging's package-private direct executor.
 */
public final class TaskExecutors {
    public static final Executor executor = Runnable::run;
}
