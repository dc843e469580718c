package com.applovin.exoplayer2.m;

import com.google.android.gms.tasks.Continuation;

/**
 * Stands in for a firebase-messaging lambda that the minified build merged into this class: whatever
 * the bind finished with, the start counts as falling back to bind (403).
 */
public final class p_2 {
    public static final Continuation<Void, Integer> u = task -> 403;
}
