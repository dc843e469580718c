package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for ML Kit language-id's LanguageIdentifierImpl (not served) with the fields the app's
 * inlined client code reads.
 */
public final class LanguageIdentifierImpl {
    public final AtomicReference<IdentificationModel> model;
    public final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    public final Executor executor;

    public LanguageIdentifierImpl(IdentificationModel model, TelemetryLogger logger, Executor executor) {
        this.model = new AtomicReference<>(model);
        this.executor = executor;
    }

    /** The options of a new identifier, for its telemetry; there are none to report. */
    public static Object telemetryOptions(Object options) {
        return options;
    }

    /** The language-id parts registered with ML Kit. */
    public static final class Factory {
        public final TelemetryLogger logger = new TelemetryLogger();
        public final IdentificationModel model = new IdentificationModel();
        public final ExecutorSelector executorSelector;

        public Factory(ExecutorSelector selector) {
            executorSelector = selector;
        }
    }
}
