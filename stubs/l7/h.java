package l7;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Stands in for ML Kit's MlKitContext under the minified names the inlined language-id code uses
 * (c() = getInstance, a = get).
 */
public final class h {
    private static final h INSTANCE = new h();

    public static h c() {
        return INSTANCE;
    }

    public <T> T a(Class<T> type) {
        return MlKitContext.getInstance().get(type);
    }
}
