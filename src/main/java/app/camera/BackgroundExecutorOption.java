/*
 * Defines one configuration option key, typed as Executor, that any config implementing this
 * interface can be queried for.
 */
package app.camera;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ReadableConfig;

public interface BackgroundExecutorOption extends ReadableConfig {
    /**
     * The third argument to Option.create is the option's token; the key is looked up by its
     * string id and value class.
     */
    public static final Option<Executor> BACKGROUND_EXECUTOR = Option.create("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
