/*
 * Robolectric checks of the splash screen: how long it waits before opening the main screen, how
 * it routes a plain-text share, and how remote config ad ids end up in the ad settings
 * preferences. Every test reads those preferences through the adSettings helper. That way the
 * values written before a launch and checked after it come from the same store that AdSettings
 * exposes to the app.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.time.Duration;
import java.util.Collections;

import app.push.SplashConfigListener;
import settings.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    private static SharedPreferences adSettings() {
        return AdSettings.getInstance(RuntimeEnvironment.getApplication()).preferences;
    }

    @Test
    public void launchKeepsStoredAdSettingsWhenTheFetchFailsAndSwallowsBack() {
        // commit writes synchronously, unlike apply, so the counter 3 and the id "kept" are
        // already stored before the splash is built and can read or overwrite them.
        adSettings().edit().putInt("Counter", 3).putString("admob_Interstitial_All", "kept").commit();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // A back press during the wait has no effect: the activity is not finishing afterwards.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(splash.isFinishing());
        // Nine seconds of fake clock start nothing, and one more second starts MainActivity, so
        // the launch falls after the ninth second and by the tenth.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The launch leaves the stored counter 3 and the id "kept" in place rather than resetting
        // them.
        assertEquals(3, adSettings().getInt("Counter", 0));
        assertEquals("kept", adSettings().getString("admob_Interstitial_All", ""));
    }

    @Test
    public void sharedPlainTextGoesStraightToTheMainInputAndAShareWithoutTextStartsAfterTheWait() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "good morning");
        // When EXTRA_TEXT is present, the next activity is started during setup itself, with no
        // clock advance, and the splash finishes at once.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, share).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // Building a real MainActivity from the forwarded intent shows that the shared text
        // arrives in the inpTxtParent input.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("good morning", ((EditText) main.findViewById(R.id.inpTxtParent)).getText().toString());

        // A text/plain share with no EXTRA_TEXT behaves like a normal launch: MainActivity starts
        // only once ten seconds of clock have passed.
        splash = Robolectric.buildActivity(ActivitySplash.class, new Intent(Intent.ACTION_SEND).setType("text/plain")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void successfulFetchStoresTheAdIdsAndCounter() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        String json = "{\"translator_Two_json\":[{\"Splash_Interstitial\":\"si\",\"Splash_Native\":\"sn\","
                + "\"Dashboard_Native\":\"dn\",\"Dictionary_Native\":\"yn\",\"Conversation_Native\":\"cn\","
                + "\"All_Interstitial\":\"ai\",\"Counter\":4}]}";
        // The JSON is installed as a remote config default under the key named by
        // R.string.remote_config_ad, so reading that key returns it without any network fetch.
        Task<Void> defaults = splash.remoteConfig.setDefaultsAsync(
                Collections.singletonMap(splash.getString(R.string.remote_config_ad), json));
        // setDefaultsAsync completes asynchronously. The loop sleeps 10 ms and drains the main
        // looper up to 500 times, about five seconds, until the task reports complete.
        for (int i = 0; i < 500 && !defaults.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is called directly with an already successful task, so the store step runs
        // without the splash's own fetch.
        new SplashConfigListener(splash, splash, 1).onComplete(Tasks.forResult(true));
        SharedPreferences prefs = adSettings();
        // Each JSON field maps to a differently named preference key. For example,
        // Dictionary_Native "yn" lands under admob_native_Dictionary, and the integer Counter 4
        // lands under Counter.
        assertEquals("si", prefs.getString("admob_Interstitial_splash", ""));
        assertEquals("sn", prefs.getString("admob_native_splash", ""));
        assertEquals("dn", prefs.getString("admob_native_dashboard", ""));
        assertEquals("yn", prefs.getString("admob_native_Dictionary", ""));
        assertEquals("cn", prefs.getString("admob_native_Conversation", ""));
        assertEquals("ai", prefs.getString("admob_Interstitial_All", ""));
        assertEquals(4, prefs.getInt("Counter", 0));
    }
}
