package ads;

import android.app.Activity;
import android.content.Context;

import interfaces.ActivityHandle;

/**
 * Stands in for the app's ad wrapper over AdMob, AppLovin and Facebook (ads are not rebuilt): no ad
 * loads or shows, and the activity continues at once, as it would once an ad had closed.
 */
public final class AdLauncher {
    public static void loadInterstitial(Context context, String adUnitId) {
    }

    public static void showInterstitial(Activity activity) {
        launch(activity);
    }

    public static void launch(Activity activity) {
        if (activity instanceof ActivityHandle) {
            ((ActivityHandle) activity).handleTagClick();
        } else if (activity instanceof SplashAdListener) {
            ((SplashAdListener) activity).onLoadComplete();
        }
    }
}
