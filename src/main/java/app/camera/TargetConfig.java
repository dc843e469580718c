/*
 * Declares two option keys, a target name string and a target class, plus one abstract method that
 * takes a default string.
 */
package app.camera;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ReadableConfig;

public interface TargetConfig<T> extends ReadableConfig {
    public static final Option<String> TARGET_NAME = Option.create("camerax.core.target.name", String.class, null);
    public static final Option<Class<?>> TARGET_CLASS = Option.create("camerax.core.target.class", Class.class, null);

    String resolveTargetOption(String defaultValue);
}
