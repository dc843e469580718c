package sdkcommon;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;

/**
 * Stands in for ML Kit's ExecutorSelector under its obfuscated method name a: the given executor, or
 * ML Kit's background pool when none is given.
 */
public final class ExecutorPicker {
    private final ExecutorSelector selector;

    public ExecutorPicker(ExecutorSelector selector) {
        this.selector = selector;
    }

    public Executor a(Executor executor) {
        return selector.getExecutorToUse(executor);
    }
}
