package sdkcommon;

import callbacks.TranslatorInitializer;
import clock.ClockProvider;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stands in for ML Kit translate's translator close registration (not served); nothing is registered.
 */
public final class TranslatorFactory {
    public TranslatorFactory(TranslatorImpl translator, Object tracker, TranslatorInitializer initializer, ClockProvider clock) {
    }

    public static final class Creator {
        public Object tracker;
    }
}
