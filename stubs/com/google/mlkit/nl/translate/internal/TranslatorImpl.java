package com.google.mlkit.nl.translate.internal;

import androidx.fragment.app.f0_2;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import models.ModelKey;
import sdkcommon.TranslatorFactory;
import telemetry.AnalyticsLogger;
import translation.LoggerProvider;
import translation.TranslateTaskHelper;

/**
 * Stands in for ML Kit translate's TranslatorImpl (not served) with the fields the app's inlined
 * client code reads and writes.
 */
public final class TranslatorImpl {
    public final AtomicReference<TranslateJni> d;
    public final f0_2 e;
    public final Executor f;
    public final CancellationTokenSource g = new CancellationTokenSource();
    public TranslatorFactory h;

    public TranslatorImpl(Object options, TranslateJni jni, f0_2 logger, Executor executor, Object cleaner) {
        d = new AtomicReference<>(jni);
        e = logger;
        f = executor;
    }

    /**
     * The translator parts registered with ML Kit; a and f (options and cleaner in ML Kit) are unused.
     */
    public static final class a_2 {
        public Object a;
        public final JniCache b = new JniCache();
        public final LoggerProvider c = new LoggerProvider();
        public final TranslateTaskHelper d;
        public final ExecutorSelector e;
        public Object f;
        public final TranslatorFactory.Creator g = new TranslatorFactory.Creator();

        public a_2(ExecutorSelector selector) {
            e = selector;
            d = new TranslateTaskHelper(new AnalyticsLogger(e.getExecutorToUse(null)));
        }
    }

    /** The on-device translator of each language pair, made on first use. */
    public static final class JniCache {
        private final Map<ModelKey, TranslateJni> translators = new HashMap<>();

        public synchronized Object b(ModelKey key) {
            return translators.computeIfAbsent(key, k -> new TranslateJni());
        }

        public synchronized ModelKey keyOf(Object translator) {
            for (Map.Entry<ModelKey, TranslateJni> entry : translators.entrySet()) {
                if (entry.getValue() == translator) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}
