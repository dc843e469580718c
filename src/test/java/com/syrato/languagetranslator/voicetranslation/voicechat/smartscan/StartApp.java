/*
 * Drives the app end to end under Robolectric: the splash screen is started with a launcher
 * intent, and the main looper is advanced until it hands over to the main screen. The main screen
 * is then built from the intent the splash screen started. An optional translation is typed and
 * awaited, then both screens' visible texts are printed and the main screen's decor view is
 * rendered to a PNG.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivitySplash;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as a phone would, from MyApp and the launcher activity
 * to the main screen, against the stand-in server; with -Dtext it types the text, taps Translate and
 * prints the result. Prints each screen's visible texts and saves target/main-screen.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = StandInServer.start();
        for (String service : new String[]{"translate", "dictionary", "wiki"}) {
            // All three services read "<name>.baseUrl" and point at the one local server; these
            // are set before any activity is built.
            System.setProperty(service + ".baseUrl", StandInServer.baseUrl(server));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActivitySplash.class);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
        print(splash);
        // Advances the main looper's clock by ten seconds so delayed work posted by the splash
        // screen runs; the next line needs the splash screen to have started its follow-up screen
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        String text = System.getProperty("text");
        if (text != null && !text.isEmpty()) {
            ((TextView) main.findViewById(R.id.inpTxtParent)).setText(text);
            main.findViewById(R.id.txtTranslate).performClick();
            TextView result = main.findViewById(R.id.txtChildResult);
            // Polls up to 100 times, 100 ms apart (about ten seconds), draining the main looper
            // each time; it stops at the first non-empty result, and an empty result is printed as
            // is.
            for (int i = 0; i < 100 && result.getText().length() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Translation: " + result.getText());
        }
        print(main);
        View screen = main.getWindow().getDecorView();
        // The decor view was laid out by setup(), which gives the bitmap's size; createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
        server.stop(0);
    }

    /**
     * Prints the activity's simple class name, then one indented line per text found.
     */
    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    /**
     * Walks depth-first in child order. A view that isn't VISIBLE is skipped with its whole
     * subtree, and empty texts add nothing. Buttons and edit fields are TextViews too, so their
     * labels and input appear.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
