/*
 * A task-completion listener that does one of two jobs, chosen by kind. When kind is 0 it finishes
 * an intent on an IntentTaskService. Any other value treats the task as a remote-config fetch for
 * ActivitySplash. A successful fetch activates the config and parses an ad JSON string from it. It
 * then saves the ad unit IDs and a counter into AdSettings.preferences and starts the splash
 * interstitial and native ad loads. How target and payload are cast depends on kind.
 */
package app.push;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivitySplash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdLauncher;
import settings.AdSettings;

public final class SplashConfigListener implements OnCompleteListener {
    /**
     * Only 0 has its own branch; every other value takes the splash path.
     */
    public final int kind;
    public final ContextWrapper target;
    public final Object payload;

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                IntentTaskService service = (IntentTaskService) target;
                Intent intent = (Intent) payload;
                // The task's outcome is ignored here; finishing happens whether it succeeded or
                // failed.
                service.finishTask(intent);
                return;
            default:

                ActivitySplash splash = (ActivitySplash) target;
                Activity activity = (Activity) payload;

                // On a failed fetch nothing is activated or written, so earlier stored IDs remain
                // in preferences.
                if (task.isSuccessful()) {
                    splash.remoteConfig.activate();
                    try {
                        String json = splash.remoteConfig.getString(activity.getString(R.string.remote_config_ad));
                        Log.i("getting_data", "" + json);
                        Log.i("getting_data", "yes");
                        // The expected shape is {"translator_Two_json":[{...}]}, and only element
                        // 0 is read. A missing key stops the remaining steps through the catch
                        // below. For example, if "Dictionary_Native" is absent, the splash and
                        // dashboard IDs are saved and both splash loads start, but the Dictionary,
                        // Conversation, All_Interstitial and Counter values are not written.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("translator_Two_json");
                        jsonObject = jsonArray.getJSONObject(0);

                        // Every access to the static AdSettings.preferences is preceded by
                        // getInstance, passing either the activity's application context or
                        // splash.
                        AdSettings.getInstance(activity.getApplicationContext());
                        String splashInterstitial = jsonObject.getString("Splash_Interstitial");
                        AdSettings.preferences.edit().putString("admob_Interstitial_splash", splashInterstitial).apply();
                        AdSettings.getInstance(splash.getApplicationContext());
                        // Loads using the value just stored, read back from preferences with an
                        // empty-string default.
                        AdLauncher.loadInterstitial(splash, AdSettings.preferences.getString("admob_Interstitial_splash", ""));

                        AdSettings.getInstance(activity.getApplicationContext());
                        String splashNative = jsonObject.getString("Splash_Native");
                        AdSettings.preferences.edit().putString("admob_native_splash", splashNative).apply();
                        AdSettings.getInstance(splash);
                        // The native splash ad is placed into splash.frameLayout.
                        splash.adHelper.loadNative(splash, splash.frameLayout, AdSettings.preferences.getString("admob_native_splash", ""));

                        AdSettings.getInstance(activity.getApplicationContext());
                        String dashboardNative = jsonObject.getString("Dashboard_Native");
                        AdSettings.preferences.edit().putString("admob_native_dashboard", dashboardNative).apply();
                        AdSettings.getInstance(activity.getApplicationContext());
                        String dictionaryNative = jsonObject.getString("Dictionary_Native");
                        AdSettings.preferences.edit().putString("admob_native_Dictionary", dictionaryNative).apply();
                        AdSettings.getInstance(activity.getApplicationContext());
                        String conversationNative = jsonObject.getString("Conversation_Native");
                        AdSettings.preferences.edit().putString("admob_native_Conversation", conversationNative).apply();

                        AdSettings.getInstance(activity.getApplicationContext());
                        String allInterstitial = jsonObject.getString("All_Interstitial");
                        AdSettings.preferences.edit().putString("admob_Interstitial_All", allInterstitial).apply();

                        AdSettings.getInstance(splash);
                        // getInt throws JSONException if "Counter" is missing or cannot be read as
                        // a number, so the counter is the last value written.
                        int counter = jsonObject.getInt("Counter");
                        AdSettings.preferences.edit().putInt("Counter", counter).apply();

                    } catch (JSONException e) {
                        // Errors are only logged; whatever was written or started before the
                        // failure stays in effect.
                        e.printStackTrace();
                        Log.i("getting_data", "" + e.getMessage());
                    }
                }
                return;
        }
    }

    /**
     * The parameter order differs from the field order: kind comes last.
     */
    public SplashConfigListener(ContextWrapper target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
