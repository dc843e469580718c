package com.applovin.impl.sdk;

import android.util.Log;

/**
 * Stands in for AppLovin's logger (the SDK is not rebuilt): b and c log the message
 * under the tag.
 */
public final class w_2 {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
