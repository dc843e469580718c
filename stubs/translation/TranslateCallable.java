package translation;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.concurrent.Callable;

import models.ModelKey;
import sdkcommon.JniHandler;
import standin.Glossary;
import translatemodels.ModelStore;

/**
 * Stands in for ML Kit translate's on-device translation call (not served): translates word by word
 * from the glossary, and fails when the model of either language is not downloaded.
 */
public final class TranslateCallable implements Callable<String> {
    private final JniHandler translator;
    private final String text;

    public TranslateCallable(JniHandler translator, String text, int kind) {
        this.translator = translator;
        this.text = text;
    }

    @Override
    public String call() throws MlKitException {
        ModelKey pair = MlKitContext.getInstance().get(TranslatorImpl.Factory.class).jniCache.keyOf(translator);
        ModelStore models = MlKitContext.getInstance().get(ModelStore.class);
        if (!models.isDownloaded(pair.source) || !models.isDownloaded(pair.target)) {
            throw new MlKitException("Translation model not downloaded", MlKitException.NOT_FOUND);
        }
        return Glossary.translate(text, pair.source, pair.target);
    }
}
