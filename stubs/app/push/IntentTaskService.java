package app.push;

import android.app.Service;
import android.content.Intent;

/**
 * Stands in for firebase-messaging's package-private EnhancedIntentService: a service that stops
 * itself once the task of the intent it was started with has finished.
 */
public abstract class IntentTaskService extends Service {
    public void finishTask(Intent intent) {
        stopSelf();
    }
}
