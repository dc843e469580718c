/*
 * Defines one configuration option key, typed as Executor, that configs implementing this
 * interface can be queried for.
 */
package app.camera;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ReadableConfig;

public interface IoExecutorOption extends ReadableConfig {
    public static final Option<Executor> IO_EXECUTOR = Option.create("camerax.core.io.ioExecutor", Executor.class, null);
}
