package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import models.ModelKey;
import sdkcommon.TranslatorFactory;
import telemetry.AnalyticsLogger;
import telemetry.TranslateLogger;
import translation.LoggerProvider;
import translation.TranslateTaskHelper;

/**
 * Stands in for ML Kit translate's TranslatorImpl (not served) with the fields the app's inlined
 * client code reads and writes.
 */
public final class TranslatorImpl {
    public final AtomicReference<TranslateJni> jni;
    public final TranslateLogger logger;
    public final Executor executor;
    public final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    public TranslatorFactory translatorFactory;

    public TranslatorImpl(Object options, TranslateJni jni, TranslateLogger logger, Executor executor, Object cleaner) {
        this.jni = new AtomicReference<>(jni);
        this.logger = logger;
        this.executor = executor;
    }

    /**
     * The translator parts registered with ML Kit; options and cleaner are unused.
     */
    public static final class Factory {
        public Object options;
        public final JniCache jniCache = new JniCache();
        public final LoggerProvider loggerProvider = new LoggerProvider();
        public final TranslateTaskHelper taskHelper;
        public final ExecutorSelector executorSelector;
        public Object cleaner;
        public final TranslatorFactory.Creator creator = new TranslatorFactory.Creator();

        public Factory(ExecutorSelector selector) {
            executorSelector = selector;
            taskHelper = new TranslateTaskHelper(new AnalyticsLogger(executorSelector.getExecutorToUse(null)));
        }
    }

    /** The on-device translator of each language pair, made on first use. */
    public static final class JniCache {
        private final Map<ModelKey, TranslateJni> translators = new HashMap<>();

        public synchronized TranslateJni get(ModelKey key) {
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
