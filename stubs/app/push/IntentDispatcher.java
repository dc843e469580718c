package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for firebase-messaging's package-private bindToMessagingService: hands the intent to the
 * app's MESSAGING_EVENT service. The task fails when the app has none.
 */
public final class IntentDispatcher {
    public static Task<Void> dispatch(Context context, Intent intent, boolean highPriority) {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        try {
            ComponentName started = context.startService(service);
            return started != null ? Tasks.forResult(null) : Tasks.forException(new IllegalStateException("No messaging service"));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
