/*
 * Robolectric tests for the dictionary screen against one MockWebServer that serves both the
 * dictionary API and the wiki search API. A dispatcher answers by path, so the two requests of a
 * search can arrive in either order. The await helper polls the main looper until a condition
 * holds, and the row and text helpers dig into nested RecyclerViews to read rendered values. The
 * tests cover a search with its full entry rendering, the copy, share, speak and clear actions,
 * and the toasts for an empty word, an unknown word and a dropped connection.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.services.LanguagePrefs;
import network.DictionaryClient;
import network.WikiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryScreenTest {
    /**
     * Fixture for the word run. It has one verb meaning with two definitions, where only the first
     * carries an example, synonyms and an antonym. It has one noun meaning with empty synonym and
     * antonym lists. The origin sits at word level.
     */
    static final String RUN = "[{\"word\":\"run\",\"phonetic\":\"/rʌn/\",\"origin\":\"Old English rinnan\",\"meanings\":["
            + "{\"partOfSpeech\":\"verb\",\"definitions\":[{\"definition\":\"Move fast on foot.\",\"example\":\"They ran off.\","
            + "\"synonyms\":[\"sprint\",\"take off\"],\"antonyms\":[\"walk\"]},{\"definition\":\"Manage.\"}]},"
            + "{\"partOfSpeech\":\"noun\",\"definitions\":[{\"definition\":\"A spell of running.\",\"synonyms\":[],\"antonyms\":[]}]}]}]";
    final MockWebServer server = new MockWebServer();
    ActivityDictionary act;

    @Before
    public void setUp() throws Exception {
        // Routing by path rather than queueing responses means each call gets the right body
        // whatever order the dictionary and wiki calls reach the server in.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/w/api.php")) {
                    // The wiki snippet wraps the match in an HTML span, which the screen has to
                    // strip before display.
                    return new MockResponse().setBody("{\"query\":{\"search\":[{\"snippet\":\"<span class=\\\"searchmatch\\\">Run</span> is a verb\"}]}}");
                }
                if (path.equals("/api/v2/entries/en/offline")) {
                    // DISCONNECT_AFTER_REQUEST drops the socket without any response, which the
                    // last test expects to surface as the internet-connection toast.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                return path.equals("/api/v2/entries/en/run") ? new MockResponse().setBody(RUN)
                        : new MockResponse().setResponseCode(404).setBody("{\"title\":\"No Definitions Found\"}");
            }
        });
        server.start();
        // Both base URLs point at the same server, and the path routing above tells the two APIs
        // apart.
        System.setProperty("dictionary.baseUrl", server.url("/").toString());
        System.setProperty("wiki.baseUrl", server.url("/").toString());
        // The static retrofit fields are nulled here and again in tearDown, so no client set up
        // during an earlier test is reused with this test's server URL.
        DictionaryClient.retrofit = null;
        WikiClient.retrofit = null;
        MainActivity.clicksEnabled = true;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dictionary.baseUrl");
        System.clearProperty("wiki.baseUrl");
        DictionaryClient.retrofit = null;
        WikiClient.retrofit = null;
        LanguagePrefs.instance = null;
        server.shutdown();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds. Each round runs due
     * main-looper tasks so that callbacks posted to the main thread are delivered. The closing
     * assert turns a timeout into a failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    void search(String word) throws InterruptedException {
        act.searchEditText.setText(word);
        act.findViewById(R.id.imgSearch).performClick();
        // Waits for both halves of a search: the word layout becomes visible once the dictionary
        // answer is rendered, and the adapter's wikiText fills once the wiki answer arrives.
        await(() -> act.wordLayout.getVisibility() == View.VISIBLE && act.adapter.wikiText.length() > 0);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(View list, int id, int i) {
        // Advancing the clock by 100 ms lets pending layout run so that getChildAt returns bound
        // rows. A row that is not laid out comes back null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) list.findViewById(id)).getChildAt(i);
    }

    @Test
    public void drawerOpensDictionarySearchShowsEntryAndBackCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relDictionary).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDictionary.class.getName(), open.getComponent().getClassName());
        act = Robolectric.buildActivity(ActivityDictionary.class, open).setup().get();

        search("run");
        // The two calls can arrive in either order, so their paths are joined and checked for
        // both, the wiki one by its srsearch=run query.
        String paths = server.takeRequest().getPath() + " " + server.takeRequest().getPath();
        assertTrue(paths, paths.contains("/api/v2/entries/en/run") && paths.contains("srsearch=run"));
        assertEquals("run", text(act.wordLayout, R.id.txtListWord));
        // The phonetic is shown with a UK prefix.
        assertEquals("UK/rʌn/", text(act.wordLayout, R.id.txtListPhonetic));
        View verb = row(act.recyclerView, R.id.recyclerView, 0), noun = row(act.recyclerView, R.id.recyclerView, 1);
        assertEquals("Run", text(verb, R.id.txtWord));
        // The part of speech is capitalised and shown in parentheses with a trailing space, and
        // the word on the row is capitalised as "Run".
        assertEquals("(Verb) ", text(verb, R.id.txtPartOfSpeech));
        assertEquals("(Noun) ", text(noun, R.id.txtPartOfSpeech));
        View def1 = row(verb, R.id.recyclerViewDefinitions, 0), def2 = row(verb, R.id.recyclerViewDefinitions, 1);
        // Definitions are numbered from 1 within each meaning. A definition without an example or
        // synonyms hides those views.
        assertEquals("1 Move fast on foot. They ran off.", text(def1, R.id.txtDefNum) + " " + text(def1, R.id.txtDefinations) + " " + text(def1, R.id.txtExample));
        assertEquals("2 Manage.", text(def2, R.id.txtDefNum) + " " + text(def2, R.id.txtDefinations));
        assertEquals(View.GONE, def2.findViewById(R.id.txtExample).getVisibility());
        assertEquals(View.GONE, def2.findViewById(R.id.recyclerViewSyn).getVisibility());
        View sprint = row(def1, R.id.recyclerViewSyn, 0), takeOff = row(def1, R.id.recyclerViewSyn, 1);
        assertEquals("sprint", text(sprint, R.id.txtSyn_Ant));
        // The one-word synonym is expected to be enabled and the two-word "take off" disabled.
        assertTrue(sprint.isEnabled());
        assertEquals("take off", text(takeOff, R.id.txtSyn_Ant));
        assertFalse(takeOff.isEnabled());
        assertEquals("walk", text(row(def1, R.id.recyclerViewAnt, 0), R.id.txtSyn_Ant));
        // Origin and wiki text show on the noun row, which is the last one, and stay hidden on the
        // verb row.
        assertEquals(View.GONE, verb.findViewById(R.id.originLayout).getVisibility());
        assertEquals(View.GONE, verb.findViewById(R.id.wikiLayout).getVisibility());
        assertEquals("Old English rinnan", text(noun, R.id.txtOriginData));
        // The snippet loses its span tags and gains a closing full stop, giving "Run is a verb.".
        assertEquals("Run is a verb.", text(noun, R.id.txtWikiData));
        assertEquals(View.VISIBLE, noun.findViewById(R.id.wikiLayout).getVisibility());

        act.findViewById(R.id.imgConLangBack).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void keyboardSearchThenCopyShareSpeakAndClear() throws Exception {
        act = Robolectric.buildActivity(ActivityDictionary.class).setup().get();
        act.searchEditText.setText("run");
        act.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> act.wordLayout.getVisibility() == View.VISIBLE && act.adapter.wikiText.length() > 0);
        // The short sleep gives any extra request time to arrive before the count is checked, so
        // exactly two calls, one dictionary and one wiki, are allowed.
        Thread.sleep(300);
        assertEquals(2, server.getRequestCount());

        act.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text covers only the first meaning's first definition. It includes that
        // definition's example, lists sprint but not take off as similar, and ends with a store
        // link built from the package name.
        String word = "Word: run\nPhonetic: UK/rʌn/\nPart of Speech: verb\nDefinitions: Move fast on foot.\nExample: They ran off.\nSimilar: sprint\nOpposite: walk"
                + "\n\nI got this translation from this application \n\nhttps://play.google.com/store/apps/details?id=" + act.getPackageName();
        assertEquals(word, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(act.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        act.shareButton.performClick();
        // A share tap right after the copy tap starts nothing. Only once 800 ms of clock have
        // passed does the next share tap open a chooser.
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        act.shareButton.performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(word, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Locale.UK is registered just before the speaker tap, and the tap then speaks the bare
        // word.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        act.speechButton.performClick();
        assertEquals("run", shadowOf(act.tts).getLastSpokenText());

        // Cancel empties the field, hides the word layout, the result list and the cancel button
        // itself, and empties the stored entries.
        act.cancelButton.performClick();
        assertEquals("", act.searchEditText.getText().toString());
        assertEquals(View.GONE, act.wordLayout.getVisibility());
        assertEquals(View.GONE, act.recyclerView.getVisibility());
        assertEquals(View.GONE, act.cancelButton.getVisibility());
        assertTrue(act.entries.isEmpty());
    }

    @Test
    public void emptyUnknownAndFailedSearchesToast() throws Exception {
        act = Robolectric.buildActivity(ActivityDictionary.class).setup().get();
        // With an empty field, the search shows the write_word toast and sends no request at all.
        act.searchButton.performClick();
        assertEquals(act.getString(R.string.write_word), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        act.searchEditText.setText("zzz");
        act.searchButton.performClick();
        // The 404 for zzz shows the not-found toast and leaves both result views hidden.
        await(() -> act.getString(R.string.word_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, act.recyclerView.getVisibility());
        assertEquals(View.GONE, act.wordLayout.getVisibility());

        act.searchEditText.setText("offline");
        act.searchButton.performClick();
        // The dropped connection for offline shows the internet-connection toast instead of the
        // not-found one.
        await(() -> act.getString(R.string.internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, act.recyclerView.getVisibility());
    }
}
