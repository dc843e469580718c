package app.camera;

import java.util.concurrent.Executor;

import cameracore.Option;
import cameracore.ReadableConfig;

public interface BackgroundExecutorOption extends ReadableConfig {
    /**
     * Option read by CameraUtils.resolveExecutor, with Executor as its value type.
     */
    public static final Option BACKGROUND_EXECUTOR = new Option("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
