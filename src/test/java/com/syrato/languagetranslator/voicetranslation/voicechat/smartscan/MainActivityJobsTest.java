/*
 * Robolectric tests that drive MainActivity through its views as a user would and check what it
 * shows, stores, speaks and starts. A MockWebServer answers translate requests: setUp points the
 * "translate.baseUrl" system property at it, answer() queues a body in the service's nested-array
 * shape, and translate() taps Translate and waits for the shown result. The MainActivity static
 * fields and the LanguagePrefs and HistoryDatabase singletons are reset in setUp, since static
 * state outlives a test. Helpers poll the main looper while background work finishes and read back
 * toasts, started intents, the clipboard and history rows.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityConversation;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityDictionary;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityFavourite;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityHistory;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityPhrasesList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.history.HistoryItem;
import app.services.LanguagePrefs;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import settings.AdSettings;
import translatemodels.LanguageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The main translator screen's jobs, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    /**
     * The Robolectric application, used for system services, preferences and strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test, so request counts and queued responses start from zero.
     */
    private MockWebServer server;
    /**
     * The activity under test, set by start() and read by every view helper.
     */
    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        // Static fields keep their values across tests in the same JVM, so each one is set to its
        // start value here.
        MainActivity.clicksEnabled = true;
        MainActivity.parentPlainText = MainActivity.childPlainText = null;
        MainActivity.isFavorite = false;
        // adCounter starts at 1 in every test, so the interstitial count is predictable.
        MainActivity.adCounter = 1;
        // Cleared so both singletons are rebuilt for this test's application when the activity
        // first asks.
        LanguagePrefs.instance = null;
        HistoryDatabase.instance = null;
        server = new MockWebServer();
        server.start();
        // Must be set before start(), so the activity builds its translate client against this
        // server.
        System.setProperty("translate.baseUrl", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("translate.baseUrl");
        server.shutdown();
        // Closed only if a test opened it, so the next test's fresh instance doesn't share a
        // connection.
        if (HistoryDatabase.instance != null) HistoryDatabase.instance.close();
    }

    private MainActivity start(Intent intent) {
        // setup() runs create, start and resume, so the views and listeners exist once this
        // returns.
        a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return a;
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class));
    }

    /**
     * Generic so callers get the view type they assign to without a cast.
     */
    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private boolean shown(int id) {
        return v(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a view and lets the 800 ms click lock pass, as a user's next tap would. */
    private void tap(int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of passing silently.
        assertTrue(v(id).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
    }

    /**
     * Setting the text fires the input's text watchers, as typing does.
     */
    private void type(String s) {
        ((EditText) v(R.id.inpTxtParent)).setText(s);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times at 10 ms, about 20 s of real time. Each pass runs queued
        // main-thread work so results posted from background threads appear. The final assert
        // fails if the condition never held.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Answers the next translate request with the given [translation, source] segments. */
    private void answer(String... segments) {
        // Worked example: answer("hola", "hello") queues
        // [[["hola","hello",null,null,10]],null,"en"]. Arguments must come in pairs or the i + 1
        // read runs past the array.
        StringBuilder sb = new StringBuilder("[[");
        for (int i = 0; i < segments.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append("[\"").append(segments[i]).append("\",\"").append(segments[i + 1]).append("\",null,null,10]");
        }
        server.enqueue(new MockResponse().setBody(sb + "],null,\"en\"]"));
    }

    /** Types the input, taps Translate and waits for the server's answer to show. */
    private String translate(String input, String... segments) throws Exception {
        // The response is queued before the tap, so the request finds an answer waiting.
        answer(segments);
        type(input);
        // Counted before the tap so the wait below sees this request, not an earlier one.
        int before = server.getRequestCount();
        tap(R.id.txtTranslate);
        waitFor(() -> server.getRequestCount() > before);
        // takeRequest removes this request from the server's record, so later takeRequest calls
        // see only newer ones.
        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        // Waits for the panel and the full joined text; the panel alone can show before the text
        // is set.
        waitFor(() -> shown(R.id.relChild) && text(R.id.txtChildResult).equals(joined(segments)));
        return path;
    }

    /**
     * Keeps the translation half of each pair: ("Buenos ", "good ", "días", "morning") gives
     * "Buenos días".
     */
    private static String joined(String... segments) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < segments.length; i += 2) sb.append(segments[i]);
        return sb.toString();
    }

    private int drawable(int id) {
        // The resource id the ImageView's drawable was loaded from, which identifies which icon is
        // shown.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent started() {
        // Each call removes one started intent, so calls must follow the order in which the
        // activity started them.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Checks the intent is a chooser and returns the intent it wraps, where the share text and
        // package sit.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String clip() {
        // Throws if the clipboard is empty; tests call it only after a copy.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void click(View view) {
        // For dialog views: runs queued work without the 850 ms wait tap() adds.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide as frames would, until it settles. */
    private void settle() {
        // Sixty 16 ms frames, about one second; computeScroll advances the drawer's open or close
        // animation once per frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.drawerLayout.computeScroll();
        }
    }

    private void setClip(String s) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", s));
    }

    /** The history table's rows: input|result|codes|isHistory|isFavourite. */
    private String history() {
        // Rows in getAll order as text|result|source|target|history|favourite; each row ends with
        // ';'.
        StringBuilder sb = new StringBuilder();
        for (HistoryItem h : a.historyDb.historyDao().getAll()) {
            sb.append(h.plainText).append('|').append(h.result).append('|').append(h.parentCode).append('|').append(h.childCode)
                    .append('|').append(h.history).append('|').append(h.favourite).append(';');
        }
        return sb.toString();
    }

    /** The network goes down or comes back, and the system says so. */
    private void connectivity(boolean up) {
        // A connected or disconnected wifi NetworkInfo, marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // When down, no active network is set at all, which is what a connectivity check finds on
        // a device with no link.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(up ? info : null);
        // The broadcast lets receivers registered by the activity react; idling delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void download(String language) {
        // The model download must already have succeeded when it returns, so offline tests have
        // the model before start().
        assertTrue(RemoteModelManager.getInstance().download(new LanguageModel(language), new DownloadConditions.Builder().build()).isSuccessful());
    }

    private void result(Intent request, Intent data) {
        // Delivers the result to the activity with RESULT_OK against the request intent it
        // started.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsSavedLanguagesAndPutsSharedTextInInputWithoutTranslating() {
        // The saved name has an underscore; the heading shows it with a space, "Chinese
        // (Simplified)".
        LanguagePrefs.getInstance(app).saveSecondLanguageHeading("Chinese_(Simplified)", "zh-Hans", "true", "");
        // Shared text fills the input, but no request reaches the server.
        start(new Intent(app, MainActivity.class).putExtra("sharedTxt", "hello"));
        assertEquals("English", text(R.id.txtHeadingParent));
        assertEquals("Chinese (Simplified)", text(R.id.txtHeadingChild));
        assertEquals("hello", text(R.id.inpTxtParent));
        assertTrue(shown(R.id.txtTranslate) && !shown(R.id.relChild));
        assertEquals(0, server.getRequestCount());
        // Once the engine is ready both languages are warmed up; the engine has English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        shadowOf(a.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Spanish was never made available to the engine, so one empty utterance is spoken, not
        // two.
        assertEquals(List.of(""), shadowOf(a.textToSpeech).getSpokenTextList());
    }

    @Test
    public void typingShowsInputActionsAndEmptyingHidesThem() {
        start();
        // The clipboard has text, yet paste stays hidden while the input is non-empty.
        setClip("copied");
        type("hello");
        for (int id : new int[]{R.id.imgParentCancle, R.id.relSpeechParent, R.id.imgCopyParent, R.id.imgShareParent, R.id.txtTranslate}) {
            assertTrue(shown(id));
        }
        assertFalse(shown(R.id.imgPaste) || shown(R.id.cardSpeech));
        // Emptying the input hides the result panel too, not only the input actions.
        type("");
        assertTrue(shown(R.id.cardSpeech) && shown(R.id.imgPaste));
        assertFalse(shown(R.id.imgParentCancle) || shown(R.id.relChild) || shown(R.id.txtTranslate));
    }

    @Test
    public void translateOnlineShowsServerTranslationWritesHistoryAndSetsIcon() throws Exception {
        start();
        String path = translate("good morning", "Buenos ", "good ", "días", "morning");
        // Worked example: source en and target es come from the default headings, and the space in
        // "good morning" is sent as %20.
        assertEquals("/translate_a/single?client=gtx&dt=t&sl=en&tl=es&q=good%20morning", path);
        assertEquals("Buenos días", text(R.id.txtChildResult));
        // One history row with history true and favourite false; the icon below matches the false
        // flag.
        assertEquals("good morning|Buenos días|en|es|true|false;", history());
        assertEquals(R.drawable.nofavorite, drawable(R.id.imgFavChild));
    }

    @Test
    public void translateOfflineNeedsBothModels() throws Exception {
        // Only the Spanish model is downloaded before start; English is not downloaded here.
        download("es");
        start();
        connectivity(false);
        type("hello");
        tap(R.id.txtTranslate);
        // No request is made; the result comes from the downloaded model.
        waitFor(() -> shown(R.id.relChild));
        assertEquals("hola", text(R.id.txtChildResult));
        // Share reads the input copy the translation kept.
        tap(R.id.imgShare);
        String shared = chosen(started()).getStringExtra(Intent.EXTRA_TEXT);
        // Only the start is checked; the rest is the install line tested in
        // clearPasteCopyAndShareInputAndResult.
        assertTrue(shared, shared.startsWith("English: hello\n\n Spanish: hola\n\n"));

        // French has no model: choosing it translates again, and that fails.
        tap(R.id.relHeadingChild);
        result(started(), new Intent().putExtra("ViewLangName", "French").putExtra("ViewLangCode", "fr").putExtra("isFirstLang", false));
        waitFor(() -> !shown(R.id.relChild));
        // The result panel is hidden again, and the toast asks for a downloaded language.
        assertEquals("Please select the downloaded language for offline translation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translateTapThatShowsInterstitialStillTranslates() throws Exception {
        // Counter comes from the ad settings file the screen reads; 2 is written before start() so
        // the screen sees it.
        AdSettings.getInstance(app).preferences.edit().putInt("Counter", 2).commit();
        start();
        translate("hello", "hola", "hello");
        translate("good", "bueno", "good");
        // With Counter 2 and adCounter starting at 1, two translations leave adCounter at 1, and
        // the second translation is still shown.
        assertEquals(1, MainActivity.adCounter);
        assertEquals("bueno", text(R.id.txtChildResult));
    }

    @Test
    public void detectNamesTheLanguageAndTranslatesFromIt() throws Exception {
        // "detect" as the saved first language code turns on detection.
        LanguagePrefs.getInstance(app).saveFirstLanguageHeading("Detect_Language", "detect", "false", "");
        start();
        String path = translate("שלום, מה שלומך היום? אני בסדר גמור, תודה רבה לך", "Hola", "שלום");
        assertEquals("Hebrew - Detected", text(R.id.txtHeadingParent));
        // The detected language is sent as the source code, iw for Hebrew, and named in the
        // heading.
        assertTrue(path, path.contains("&sl=iw&tl=es&"));

        // Cleared, the first language is "detect" again, and the mic's text is identified as well.
        tap(R.id.imgParentCancle);
        // Clearing the input puts the heading back to "Detect Language"; the detected name does
        // not stick.
        assertEquals("Detect Language", text(R.id.txtHeadingParent));
        tap(R.id.cardSpeech);
        answer("buenos días", "good morning");
        // The mic result goes through detection too. The path is read from the server only after
        // the result shows, so the request has been recorded by then.
        result(started(), new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("good morning, how are you today"))));
        waitFor(() -> text(R.id.txtChildResult).equals("buenos días"));
        assertEquals("English - Detected", text(R.id.txtHeadingParent));
        path = server.takeRequest().getPath();
        assertTrue(path, path.contains("&sl=en&tl=es&"));

        // A short phrase is identified too.
        tap(R.id.imgParentCancle);
        // A two-word phrase is enough for the detected name to be German and for de to be sent.
        path = translate("guten Morgen", "buenos días", "guten Morgen");
        assertEquals("German - Detected", text(R.id.txtHeadingParent));
        assertTrue(path, path.contains("&sl=de&tl=es&"));

        // Chinese ("zh") has no entry of its own and is treated as English, as undecided text is.
        tap(R.id.imgParentCancle);
        path = translate("我今天很高兴见到你们", "encantado", "我今天很高兴见到你们");
        assertEquals("English - Detected", text(R.id.txtHeadingParent));
        assertTrue(path, path.contains("&sl=en&tl=es&"));
    }

    @Test
    public void micResultIsPutInAndTranslated() throws Exception {
        start();
        tap(R.id.cardSpeech);
        Intent request = started();
        // The recognizer request asks for the first language's code, en by default.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        answer("buenos días", "good morning");
        // Of several recognizer results only the first one is put in the input and translated.
        result(request, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("good morning", "good mourning"))));
        waitFor(() -> shown(R.id.relChild));
        assertEquals("good morning", text(R.id.inpTxtParent));
        assertEquals("buenos días", text(R.id.txtChildResult));
    }

    @Test
    public void speakInputAndResultThenStop() throws Exception {
        start();
        tap(R.id.speechParent);
        // Speaking an empty input shows a toast instead of speaking.
        assertEquals(app.getString(R.string.write_something), ShadowToast.getTextOfLatestToast());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        type("good_morning");
        ShadowTextToSpeech tts = shadowOf(a.textToSpeech);
        tap(R.id.speechParent);
        // Underscores are removed before speaking: "good_morning" is spoken as "goodmorning".
        assertEquals("goodmorning", tts.getLastSpokenText());
        // After speaking, the speaker icon is back and the spinner is hidden.
        assertTrue(shown(R.id.speechParent) && !shown(R.id.progressParent));

        translate("good morning", "hola", "good morning");
        // A 60 s clip, long enough to still be playing when the stop taps come.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // As on a device, the player refuses a call its state does not allow (here: pause while idle).
        shadowOf(a.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        tap(R.id.speechChild);
        // The result is spoken through a network text-to-speech URL. It has tl=es, and q holds the
        // result percent-encoded character by character.
        assertEquals(DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&tl=es&q=%68%6F%6C%61&client=tw-ob"),
                shadowOf(a.mediaPlayer).getDataSource());
        assertTrue(a.mediaPlayer.isPlaying());
        // The result's own stop button pauses playback; tapping speak again restarts it.
        tap(R.id.speechStopChild);
        assertFalse(a.mediaPlayer.isPlaying());
        tap(R.id.speechChild);
        assertTrue(a.mediaPlayer.isPlaying());
        // The input's stop button also stops the media player and the text-to-speech engine, and
        // resets both speak buttons.
        tap(R.id.speechStopParent);
        assertFalse(a.mediaPlayer.isPlaying());
        assertTrue(tts.isStopped() && shown(R.id.speechChild) && !shown(R.id.progressChild));
    }

    @Test
    public void longResultWithoutBreaksIsSpokenInChunks() throws Exception {
        start();
        // Worked example: the result is 200 characters ("ab" 100 times) with no breaks to split
        // at.
        translate("x", "ab".repeat(100), "x");
        // Each chunk plays for 1 s, so the next one is queued within the two seconds idled below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(R.id.speechChild);
        // The first chunk holds 190 characters, 95 "ab" pairs.
        assertEquals(DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&q=" + "%61%62".repeat(95) + "&tl=es&client=tw-ob"),
                shadowOf(a.mediaPlayer).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The remaining 10 characters follow as the second chunk. The URLs are compared exactly,
        // parameter order included, and the order of q and tl differs between the two.
        assertEquals(DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&tl=es&q=" + "%61%62".repeat(5) + "&client=tw-ob"),
                shadowOf(a.mediaPlayer).getDataSource());
    }

    @Test
    public void clearPasteCopyAndShareInputAndResult() throws Exception {
        start();
        tap(R.id.imgCopyParent);
        // With empty input, copy and share show their own toasts and do nothing else.
        assertEquals(app.getString(R.string.something_copy), ShadowToast.getTextOfLatestToast());
        tap(R.id.imgShareParent);
        assertEquals(app.getString(R.string.something_share), ShadowToast.getTextOfLatestToast());

        setClip("good morning");
        tap(R.id.imgPaste);
        assertEquals("good morning", text(R.id.inpTxtParent));
        translate("good morning", "buenos días", "good morning");
        tap(R.id.imgCopy);
        assertEquals("buenos días", clip());
        assertEquals(app.getString(R.string.translation_copied), ShadowToast.getTextOfLatestToast());
        // The clipboard is emptied so the next copy is seen to put the input there.
        setClip("");
        tap(R.id.imgCopyParent);
        assertEquals("good morning", clip());
        tap(R.id.imgShareParent);
        assertEquals("good morning", chosen(started()).getStringExtra(Intent.EXTRA_TEXT));
        tap(R.id.imgShare);
        // Result sharing puts both language names, an install line and the store link for this
        // package after the texts.
        assertEquals("English: good morning\n\n Spanish: buenos días\n\nI'm using the best translator. Install it now!\n"
                + "https://play.google.com/store/apps/details?id=" + app.getPackageName(), chosen(started()).getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.imgParentCancle);
        assertEquals("", text(R.id.inpTxtParent));
        // Clearing resets the static result text to "", not null, and hides the result panel.
        assertEquals("", MainActivity.childPlainText);
        assertFalse(shown(R.id.relChild));
    }

    @Test
    public void favouriteTogglesTheShownTranslation() throws Exception {
        start();
        translate("good morning", "buenos días", "good morning");
        tap(R.id.imgFavChild);
        assertEquals(R.drawable.favoritetxt, drawable(R.id.imgFavChild));
        // The flag is set on the row the translation wrote; no second row appears.
        assertEquals("good morning|buenos días|en|es|true|true;", history());
        tap(R.id.imgFavChild);
        assertEquals(R.drawable.nofavorite, drawable(R.id.imgFavChild));
        // A second tap clears the flag on the same row and restores the icon.
        assertEquals("good morning|buenos días|en|es|true|false;", history());
    }

    @Test
    public void swapExchangesLanguagesAndTranslatedTexts() throws Exception {
        start();
        type("hello");
        // With no translation yet, swap exchanges only the headings; the typed text stays in the
        // input.
        tap(R.id.imgLangSwap);
        assertEquals("hello", text(R.id.inpTxtParent));
        assertEquals("Spanish", text(R.id.txtHeadingParent));
        tap(R.id.imgLangSwap);

        translate("good morning", "buenos días", "good morning");
        // After a translation, swap exchanges the input and the result as well as the headings and
        // codes.
        tap(R.id.imgLangSwap);
        assertEquals("buenos días", text(R.id.inpTxtParent));
        assertEquals("good morning", text(R.id.txtChildResult));
        assertEquals("Spanish", text(R.id.txtHeadingParent));
        assertEquals("English", text(R.id.txtHeadingChild));
        assertEquals("es", a.parentLangCode);
    }

    @Test
    public void languageChooserGetsCurrentLanguageAndItsResultIsApplied() throws Exception {
        start();
        translate("hello", "hola", "hello");
        tap(R.id.relHeadingChild);
        Intent request = started();
        assertEquals(ActivityLanguage.class.getName(), request.getComponent().getClassName());
        // Tapping the second heading marks the request as not for the first language, gives "main"
        // as the caller and passes the current name.
        assertFalse(request.getBooleanExtra("isFirstLang", true));
        assertEquals("main", request.getStringExtra("isFrom"));
        assertEquals("Spanish", request.getStringExtra("langName"));
        answer("bonjour", "hello");
        result(request, new Intent().putExtra("ViewLangName", "French").putExtra("ViewLangCode", "fr")
                .putExtra("isSpeech", "true").putExtra("isDownload", "false").putExtra("isFirstLang", false));
        // Choosing French translates the same input again; the new request asks for tl=fr.
        waitFor(() -> text(R.id.txtChildResult).equals("bonjour"));
        assertEquals("French", text(R.id.txtHeadingChild));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("&tl=fr&"));

        connectivity(false);
        // Offline, tapping the first heading shows a toast instead of opening the chooser.
        tap(R.id.relHeadingParent);
        assertEquals("Bydefault selected language for offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyAndFavouritesResultsAreApplied() throws Exception {
        start();
        tap(R.id.imgHistory);
        Intent request = started();
        assertEquals(ActivityHistory.class.getName(), request.getComponent().getClassName());
        // With onBackPressed false every extra is applied: both texts, both headings and the
        // second language's speech flag.
        result(request, new Intent().putExtra("onBackPressed", false)
                .putExtra("parentLangName", "French").putExtra("parentLangCode", "fr").putExtra("parentLangPlainText", "bonjour").putExtra("parentLangSpeech", true)
                .putExtra("childLangName", "German").putExtra("childLangCode", "de").putExtra("childLangPlainText", "hallo").putExtra("childLangSpeech", false));
        assertEquals("bonjour", text(R.id.inpTxtParent));
        assertEquals("hallo", text(R.id.txtChildResult));
        assertEquals("French", text(R.id.txtHeadingParent));
        assertEquals("German", text(R.id.txtHeadingChild));
        assertFalse(a.childSpeechEnabled);

        // The favourites screen marked the shown translation; back refreshes the icon.
        a.historyDb.historyDao().insert(new HistoryItem("French", "fr", "bonjour", true, "German", "de", "hallo", false, false, true, true));
        tap(R.id.imgfav);
        request = started();
        assertEquals(ActivityFavourite.class.getName(), request.getComponent().getClassName());
        // With onBackPressed true only the favourite state is read again, from the database, which
        // turns the icon on.
        result(request, new Intent().putExtra("onBackPressed", true));
        assertEquals(R.drawable.favoritetxt, drawable(R.id.imgFavChild));
    }

    @Test
    public void conversationGetsLanguagesAndItsPairIsApplied() {
        start();
        tap(R.id.relConversation);
        Intent request = started();
        assertEquals(ActivityConversation.class.getName(), request.getComponent().getClassName());
        // The conversation screen gets both codes and the second language's speech flag.
        assertEquals("en|es|true", request.getStringExtra("parentLangCode") + "|" + request.getStringExtra("childLangCode") + "|" + request.getBooleanExtra("childLangSpeech", false));
        result(request, new Intent().putExtra("parentLangName", "Spanish").putExtra("parentLangCode", "es").putExtra("parentLangSpeech", true)
                .putExtra("childLangName", "English").putExtra("childLangCode", "en").putExtra("childLangSpeech", true));
        assertEquals("Spanish", text(R.id.txtHeadingParent));
        assertEquals("English", text(R.id.txtHeadingChild));
    }

    @Test
    public void phrasesDictionaryAndCameraOpenAndCameraTextIsTranslated() throws Exception {
        start();
        tap(R.id.relPhrases);
        assertEquals(ActivityPhrasesList.class.getName(), started().getComponent().getClassName());
        tap(R.id.relDictionary);
        assertEquals(ActivityDictionary.class.getName(), started().getComponent().getClassName());
        tap(R.id.relCamera);
        Intent request = started();
        assertEquals(ActivityCamera.class.getName(), request.getComponent().getClassName());
        answer("hola", "hello");
        // The camera's recognized text is put in and translated like typed text.
        result(request, new Intent().putExtra("recWord", "hello"));
        waitFor(() -> shown(R.id.relChild));
        assertEquals("hola", text(R.id.txtChildResult));
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        start();
        tap(R.id.itemFeedBack);
        // Feedback opens a chooser over a mail intent aimed at a single mail package, with a fixed
        // subject.
        Intent mail = chosen(started());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Language Translator - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        tap(R.id.itemShareApp);
        // The share text ends with the store link for this package.
        assertTrue(chosen(started()).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        tap(R.id.itemPrivacyPolicy);
        assertEquals("https://sites.google.com/view/example-policy", started().getDataString());
        tap(R.id.itemMoreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", started().getDataString());
        tap(R.id.itemCheckUpdate);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), started().getDataString());
    }

    @Test
    public void rateDialogNeedsAStarAndSendsLowRatingsToMailAndHighToStore() {
        start();
        tap(R.id.itemRateUs);
        assertTrue(a.ratingDialog.isShowing());
        // Opened from the drawer, the dialog's dismiss text is "cancel"; opened by back, it is
        // "exit".
        assertEquals(app.getString(R.string.cancel), a.exitText.getText().toString());
        View dialog = a.ratingView;
        click(dialog.findViewById(R.id.txtRateUs));
        // Submitting without a star shows a toast and leaves the dialog open.
        assertEquals(app.getString(R.string.select_star), ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.relStar3));
        assertEquals(R.drawable.ic_round_star_unfilled, shadowOf(((ImageView) dialog.findViewById(R.id.imgunfilledStar3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_round_star_filled, shadowOf(((ImageView) dialog.findViewById(R.id.imgunfilledStar4)).getDrawable()).getCreatedFromResId());
        // A three-star rating closes the dialog and opens the mail chooser.
        click(dialog.findViewById(R.id.txtRateUs));
        assertFalse(a.ratingDialog.isShowing());
        assertEquals("com.google.android.gm", chosen(started()).getPackage());

        tap(R.id.itemRateUs);
        // The same rating view is reused when the dialog opens again, so the captured one still
        // works.
        click(dialog.findViewById(R.id.relStar5));
        click(dialog.findViewById(R.id.txtRateUs));
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), started().getDataString());
        // Five stars open the store page, and the chosen rating is reset to 0 after submitting.
        assertEquals(0, a.selectedStars);
    }

    @Test
    public void backClosesDrawerThenAsksAndExitFinishes() {
        start();
        tap(R.id.imgDrawer);
        settle();
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back only closes the open drawer; the dialog stays hidden.
        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(a.ratingDialog.isShowing());
        a.getOnBackPressedDispatcher().onBackPressed();
        // The second back shows the same rating dialog with its dismiss text set to "exit", and
        // tapping that finishes the activity.
        assertTrue(a.ratingDialog.isShowing());
        assertEquals(app.getString(R.string.exit), a.exitText.getText().toString());
        click(a.exitText);
        assertTrue(a.isFinishing());
    }

    @Test
    public void connectivityLossResetsFirstLanguageAndLocksSwap() throws Exception {
        // French is saved as the first language and Spanish downloaded, so going offline has
        // something to reset.
        LanguagePrefs.getInstance(app).saveFirstLanguageHeading("French", "fr", "true", "");
        download("es");
        start();
        ImageView swap = v(R.id.imgLangSwap);
        assertTrue(swap.isClickable());
        connectivity(false);
        // Offline, the first language becomes English both on screen and in the saved preferences.
        assertEquals("English", text(R.id.txtHeadingParent));
        assertTrue(LanguagePrefs.getInstance(app).prefs.getString("firstLangHeading", "").startsWith("[English, en,"));
        assertFalse(swap.isClickable());
        // Swap is locked and shown turned by 180 degrees while offline.
        assertEquals(180f, swap.getRotation(), 0);
        // Text is then translated from the English the heading shows.
        type("hello");
        tap(R.id.txtTranslate);
        waitFor(() -> text(R.id.txtChildResult).equals("hola"));

        // Back online, swap accepts taps again and its icon is set again.
        connectivity(true);
        assertTrue(swap.isClickable());
        assertEquals(R.drawable.ic_round_swap_horiz, drawable(R.id.imgLangSwap));
    }
}
