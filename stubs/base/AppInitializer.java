package base;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.squareup.picasso.Picasso;

/**
 * Stands in for the maker's shared start-up helper (not published). It starts Firebase, ML Kit and
 * Picasso where their init providers have not (Robolectric runs no content provider); on a device the
 * providers have already started them and the calls keep what is running.
 */
public final class AppInitializer {
    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
        MlKitContext.initializeIfNeeded(context);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadyStarted) {
        }
    }
}
