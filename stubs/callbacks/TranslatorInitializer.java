package callbacks;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stands in for ML Kit translate's translator close hook (not served); it holds nothing to release.
 */
public final class TranslatorInitializer {
    public TranslatorInitializer(TranslatorImpl translator, int kind) {
    }
}
