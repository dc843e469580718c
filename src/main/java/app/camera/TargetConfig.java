package app.camera;

import cameracore.Option;
import cameracore.ReadableConfig;

public interface TargetConfig<T> extends ReadableConfig {
    /**
     * Options for the target's name and class, with values typed String and Class.
     */
    public static final Option TARGET_NAME = new Option("camerax.core.target.name", String.class, null);
    public static final Option TARGET_CLASS = new Option("camerax.core.target.class", Class.class, null);

    String resolveTargetOption(String str);
}
