package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;

/**
 * Stands in for ML Kit language-id's on-device model (not served): identification is done by
 * com.optimaize.languagedetector, whose language profiles load on first use.
 */
public final class IdentificationModel {
    public LanguageIdentificationOptions options;
    public final AtomicBoolean loaded = new AtomicBoolean();
    private LanguageDetector detector;

    /** Pins the model; it loads on the first call. */
    public void pin() {
    }

    public Task<String> callAsync(Executor executor, Callable<String> call, CancellationToken token) {
        return Tasks.call(executor, call);
    }

    /** The most probable language code of the text, or "und" when none is probable. */
    public synchronized String identify(String text) {
        if (detector == null) {
            try {
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            loaded.set(true);
        }
        List<DetectedLanguage> found = detector.getProbabilities(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
        return found.isEmpty() ? "und" : found.get(0).getLocale().getLanguage();
    }
}
