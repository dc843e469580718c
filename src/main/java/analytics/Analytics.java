package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a screen or button event by name, with no parameters.
 */
public class Analytics {
    public void logEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
