package billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase state, key is_premium. Nothing in the app buys or sets it, so it reads false.
 */
public final class PremiumPrefs {
    public static PremiumPrefs instance;
    public final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        prefs = context.getSharedPreferences("premium_prefs", Context.MODE_PRIVATE);
    }
}
