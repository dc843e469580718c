package com.facebook.ads;

/**
 * Stands in for Facebook Audience Network's AdSettings (ads are not rebuilt).
 */
public final class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
