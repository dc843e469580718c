/*
 * Robolectric tests that drive the two-sided conversation screen end to end. MainActivity opens
 * the screen, a recognizer result supplies the heard words, a MockWebServer returns the
 * translation, and ShadowTextToSpeech records what is spoken. The say helper runs one such round
 * and returns the recorded HTTP request, so a test can check its sl and tl query parameters. The
 * pick helper runs the round trip through the language chooser. The last test hands the
 * conversation's result back to MainActivity to check that the chosen pair carries over.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * JUnit creates a fresh instance for each test, so every test gets its own server, which setUp
     * starts and tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;
    /**
     * The intent MainActivity started for the conversation, kept so the conversation's result can
     * later be delivered back to MainActivity with receiveResult.
     */
    private Intent opened;
    /**
     * The controller is kept, not just the activity, so the last test can drive the destroy step
     * of the lifecycle.
     */
    private ActivityController<ActivityConversation> screen;
    private ActivityConversation chat;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        server.start();
        // Points the translation base URL at the mock server. tearDown clears the property, so a
        // later test cannot reach a stopped server.
        System.setProperty("translate.baseUrl", server.url("/").toString());
        // Only English and Spanish are registered as speakable, which is why Amharic later
        // produces the speech-unavailable toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the conversation through MainActivity's button, instead of building it directly,
        // gives the screen the intent that MainActivity itself builds.
        main.findViewById(R.id.relConversation).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(ActivityConversation.class, opened).setup();
        chat = screen.get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("translate.baseUrl");
        server.shutdown();
    }

    private String text(int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    /** Taps a side's mic, the recognizer hears the words, the server answers with the translation. */
    private RecordedRequest say(int mic, String heard, String translation) throws Exception {
        // The canned body nests the translation and the heard text in its first entry, followed by
        // a language code. The tests rely only on the translation being shown and spoken.
        server.enqueue(new MockResponse().setBody("[[[\"" + translation + "\",\"" + heard + "\",null,null,10]],null,\"en\"]"));
        chat.findViewById(mic).performClick();
        Intent recognize = shadowOf(chat).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        // Answers the recognizer request with RESULT_OK and the heard text as the only
        // EXTRA_RESULTS entry, which sets off the translation request.
        shadowOf(chat).receiveResult(recognize, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
        // Waits up to five seconds for the request. A null here means the app never called the
        // server, and the caller's getPath would then throw.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The translation arrives and is spoken asynchronously, so the helper blocks until
        // TextToSpeech has spoken it before the caller checks the views.
        Screens.await(() -> translation.equals(shadowOf(chat.tts).getLastSpokenText()));
        return request;
    }

    @Test
    public void eachSidesSpeechIsShownTranslatedIntoTheOtherSideAndSpoken() throws Exception {
        assertEquals("English", text(R.id.txtParentLanguage));
        RecordedRequest request = say(R.id.imgParentSpeech, "Hello", "Hola");
        // The parent side speaks English into Spanish, so the request must carry sl=en and tl=es.
        // The path doubles as the failure message.
        assertTrue(request.getPath(), request.getPath().contains("sl=en") && request.getPath().contains("tl=es"));
        assertEquals("Hello", text(R.id.txtConParentResult));
        assertEquals("Hola", text(R.id.txtConChildResult));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.relConChild).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.relNoData).getVisibility());
        assertEquals("Hola", shadowOf(chat.tts).getLastSpokenText());

        // Speaking on the child side reverses the direction to sl=es and tl=en and writes the
        // heard text on the child card.
        request = say(R.id.imgChildSpeech, "Gracias", "Thanks");
        assertTrue(request.getPath(), request.getPath().contains("sl=es") && request.getPath().contains("tl=en"));
        assertEquals("Gracias", text(R.id.txtConChildResult));
        assertEquals("Thanks", text(R.id.txtConParentResult));
    }

    @Test
    public void speakStopCopyShareAndClearOnEachSide() throws Exception {
        say(R.id.imgParentSpeech, "Hello", "Hola");
        // A result's speaker replays that side's own text, here "Hello", and shows its progress
        // until the stop tap hides it and brings the speaker back.
        chat.findViewById(R.id.speechConParent).performClick();
        assertEquals("Hello", shadowOf(chat.tts).getLastSpokenText());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.progressConParent).getVisibility());
        chat.findViewById(R.id.speechStopConParent).performClick();
        assertTrue(shadowOf(chat.tts).isStopped());
        assertEquals(View.GONE, chat.findViewById(R.id.progressConParent).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.speechConParent).getVisibility());
        chat.findViewById(R.id.speechConChild).performClick();
        assertEquals("Hola", shadowOf(chat.tts).getLastSpokenText());
        chat.findViewById(R.id.speechStopConChild).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.progressConChild).getVisibility());

        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy on either side puts that side's text on the clipboard and shows the copied toast.
        chat.findViewById(R.id.imgCopyConParent).performClick();
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        chat.findViewById(R.id.imgChildConCopy).performClick();
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        chat.findViewById(R.id.imgConParentShare).performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT, and that inner intent
        // carries the side's text.
        Intent share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", share.getStringExtra(Intent.EXTRA_TEXT));
        chat.findViewById(R.id.imgConChildShare).performClick();
        share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hola", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clear empties both results and replaces the cards with the no-data view.
        chat.findViewById(R.id.imgConClear).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.relNoData).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.relConParent).getVisibility());
        assertEquals("", text(R.id.txtConParentResult) + text(R.id.txtConChildResult));
    }

    /** Opens the chooser from a language label and picks the named row there. */
    private void pick(int label, String name) {
        // Lets 800 ms of clock pass before the tap, the same gap the dictionary test needs before
        // a second share tap is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        chat.findViewById(label).performClick();
        Intent choose = shadowOf(chat).getNextStartedActivity();
        assertEquals("conversation", choose.getStringExtra("isFrom"));
        ActivityLanguage lang = Robolectric.buildActivity(ActivityLanguage.class, choose).setup().get();
        // The chooser's list starts with a header row "A", so positions count header rows too. The
        // loop therefore searches for the name rather than hard-coding an index, and it throws
        // IndexOutOfBoundsException if the name is absent.
        assertEquals("A", ActivityLanguage.languageAdapter.items.get(0).header);
        int position = 0;
        while (!ActivityLanguage.languageAdapter.items.get(position).langName.equals(name)) position++;
        Screens.row(lang.findViewById(R.id.recyclerViewLang), position).performClick();
        // The chooser's result is forwarded to the conversation by hand, because these separately
        // built activities do not pass results to each other on their own.
        shadowOf(chat).receiveResult(choose, Activity.RESULT_OK, shadowOf(lang).getResultIntent());
        Screens.idle();
    }

    @Test
    public void languagesChangedThroughTheChooserAreUsedAndBackReturnsThePair() throws Exception {
        pick(R.id.txtChildLanguage, "Chinese_(Traditional)");
        assertEquals("Chinese (Traditional)", text(R.id.txtChildLanguage));
        RecordedRequest request = say(R.id.imgParentSpeech, "Hello", "Ni hao");
        // Choosing Chinese (Traditional) for the child makes the next parent request target
        // tl=zh-TW.
        assertTrue(request.getPath(), request.getPath().contains("tl=zh-TW"));

        pick(R.id.txtParentLanguage, "Amharic");
        assertEquals("Amharic", text(R.id.txtParentLanguage));
        // Changing the parent language clears the parent result that was shown.
        assertEquals("", text(R.id.txtConParentResult));
        chat.findViewById(R.id.speechConParent).performClick();
        // Amharic was never registered with ShadowTextToSpeech, so the speaker tap shows a toast
        // instead of speaking.
        assertEquals("Speech is not available for this language", ShadowToast.getTextOfLatestToast());

        // Back finishes the conversation with a result holding the current pair: codes am and
        // zh-TW, plus parentLangSpeech false because Amharic has no speech.
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(chat.isFinishing());
        Intent pair = shadowOf(chat).getResultIntent();
        assertEquals("am", pair.getStringExtra("parentLangCode"));
        assertFalse(pair.getBooleanExtra("parentLangSpeech", true));
        assertEquals("zh-TW", pair.getStringExtra("childLangCode"));
        // Delivering that result to MainActivity updates its two heading labels to the chosen
        // languages.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, pair);
        assertEquals("Amharic", ((TextView) main.findViewById(R.id.txtHeadingParent)).getText().toString());
        assertEquals("Chinese (Traditional)", ((TextView) main.findViewById(R.id.txtHeadingChild)).getText().toString());
        // Destroying through the controller must shut TextToSpeech down and release the media
        // player, leaving it in the END state.
        screen.destroy();
        assertTrue(shadowOf(chat.tts).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chat.mediaPlayer).getState());
    }
}
