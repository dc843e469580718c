package base;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Stands in for the maker's shared start-up helper (not published). It starts Firebase and ML Kit
 * where their init providers have not (Robolectric runs no content provider); on a device the
 * providers have already started them and both calls keep what is running.
 */
public final class AppInitializer {
    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
        MlKitContext.initializeIfNeeded(context);
    }
}
