package sdkcommon;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Stands in for ML Kit's MlKitContext under the name the inlined translate code uses: hands out the
 * components the registrars in the manifest registered.
 */
public final class LanguageTranslator {
    private static final LanguageTranslator INSTANCE = new LanguageTranslator();

    public static LanguageTranslator getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return MlKitContext.getInstance().get(type);
    }
}
