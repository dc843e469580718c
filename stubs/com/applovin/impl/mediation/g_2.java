package com.applovin.impl.mediation;

/**
 * Stands in for an AppLovin mediation adapter (the SDK is not rebuilt): b gives its log tag.
 */
public final class g_2 {
    public final String tag;

    public g_2(String tag) {
        this.tag = tag;
    }

    public static String b(g_2 adapter) {
        return adapter.tag;
    }
}
