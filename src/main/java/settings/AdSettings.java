package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the ad unit ids and the interstitial Counter from remote config, in one SharedPreferences
 * file. The screens read that file under three names: the static config and preferences and the
 * instance's prefs.
 */
public final class AdSettings {
    public static SharedPreferences config, preferences;
    public final SharedPreferences prefs;

    /**
     * Opens the file through the application context (which keeps one SharedPreferences per file)
     * and sets the static fields.
     */
    public static AdSettings getInstance(Context context) {
        return new AdSettings(context);
    }

    public static AdSettings load(Context context) {
        return getInstance(context);
    }

    public AdSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        config = preferences = prefs;
    }
}
