package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import p7.e_2;
import x3.o9_2;

/**
 * Stands in for ML Kit language-id's LanguageIdentifierImpl (not served) with the fields the app's
 * inlined client code reads.
 */
public final class LanguageIdentifierImpl {
    public final AtomicReference<e_2> g;
    public final CancellationTokenSource h_3 = new CancellationTokenSource();
    public final Executor i;

    public LanguageIdentifierImpl(e_2 model, o9_2 logger, Executor executor) {
        g = new AtomicReference<>(model);
        i = executor;
    }

    /** The options of a new identifier, for its telemetry; there are none to report. */
    public static Object C(Object options) {
        return options;
    }

    /** The language-id parts registered with ML Kit. */
    public static final class a_2 {
        public final o9_2 a = new o9_2();
        public final e_2 b = new e_2();
        public final ExecutorSelector c;

        public a_2(ExecutorSelector selector) {
            c = selector;
        }
    }
}
