package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the ad unit ids and the interstitial Counter from remote config, in one SharedPreferences
 * file, which the screens read through the static preferences.
 */
public final class AdSettings {
    public static SharedPreferences preferences;

    /**
     * Opens the file through the application context (which keeps one SharedPreferences per file)
     * and sets the static field.
     */
    public static AdSettings getInstance(Context context) {
        return new AdSettings(context);
    }

    public AdSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
