package app.camera;

import java.util.concurrent.Executor;

import cameracore.Option;
import cameracore.ReadableConfig;

public interface IoExecutorOption extends ReadableConfig {
    /**
     * Option keyed by this string, with Executor as its value type.
     */
    public static final Option IO_EXECUTOR = new Option("camerax.core.io.ioExecutor", Executor.class, null);
}
