package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stands in for the app's native ad loader (ads are not rebuilt): the frame stays empty.
 */
public final class NativeAdLoader {
    public void load(Activity activity, FrameLayout frame, String adUnitId) {
    }

    public void loadNative(Activity activity, FrameLayout frame, String adUnitId) {
        load(activity, frame, adUnitId);
    }
}
