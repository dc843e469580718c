/*
 * Robolectric test of the launch path: the manifest's application class is checked, then the
 * splash screen is driven until it hands over to MainActivity, which is then started with the
 * intent the splash sent. With no saved languages, the main screen shows English and Spanish.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Utilss.MyApp;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivitySplash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenMainScreenWithDefaultLanguages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // The same intent the launcher sends, aimed at the splash class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActivitySplash.class);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
        // Advances the main looper by ten seconds of clock time so the splash's delayed hand-over
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(splash.isFinishing());
        // The splash's only started activity is MainActivity, and it finishes itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the splash's own intent, so it gets whatever extras the
        // splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("English", ((TextView) main.findViewById(R.id.txtHeadingParent)).getText().toString());
        assertEquals("Spanish", ((TextView) main.findViewById(R.id.txtHeadingChild)).getText().toString());
    }
}
