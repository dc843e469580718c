/*
 * Robolectric tests drive the history and favourites screens against a real Room history database
 * and check both what each list shows and what is left in the stored rows. Each test seeds rows
 * with add, then builds the screen directly or through a main-screen icon with fromMain, acts on
 * its RecyclerView and reads rows back with row. setUp resets static flags and opens the database,
 * and tearDown closes it and clears the singleton, so no state carries from one test to the next.
 * Every row has its own history and favourite flags, and each screen's delete or unfavourite
 * action is checked against the flag it does not own.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryDao;
import app.history.HistoryItem;
import app.services.LanguagePrefs;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    /**
     * Set in setUp from the freshly opened database and shared by add and row.
     */
    HistoryDao dao;

    @Before
    public void setUp() {
        // These statics outlive a single test in the same JVM, so they are reset here to keep test
        // order from mattering.
        MainActivity.clicksEnabled = true;
        ActivityHistory.isSelectionMode = false;
        LanguagePrefs.instance = null;
        dao = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao();
    }

    @After
    public void tearDown() {
        // The singleton field is cleared after closing so that the next setUp builds a new
        // database instead of reaching this closed one.
        HistoryDatabase.instance.close();
        HistoryDatabase.instance = null;
        LanguagePrefs.instance = null;
        // Tapping a row on the favourites screen leaves this flag true, so it is reset for the
        // tests that expect false.
        MainActivity.isFavorite = false;
    }

    /**
     * The parent side is always English. The new id is taken from the last row of getAll, so this
     * relies on getAll returning rows in insertion order; after three calls it returns the third
     * row's id.
     */
    int add(String text, String childName, String childCode, String result, boolean history, boolean fav) {
        dao.insert(new HistoryItem("English", "en", text, true, childName, childCode, result, false, false, history, fav));
        List<HistoryItem> all = dao.getAll();
        return all.get(all.size() - 1).id;
    }

    /**
     * Returns null once the row has been deleted, which is how the tests prove a delete reached
     * the database.
     */
    HistoryItem row(int id) {
        for (HistoryItem i : dao.getAll()) if (i.id == id) return i;
        return null;
    }

    /**
     * Idles the main looper 100 ms so pending adapter updates are laid out, then reads one text
     * view from each attached child, so it reports only the rows that are laid out, in screen
     * order.
     */
    static List<String> shown(Activity act, int list, int textId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = act.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    /**
     * The index counts attached child views, which matches the adapter position only while the
     * list is unscrolled.
     */
    static View child(Activity act, int list, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) act.findViewById(list)).getChildAt(i);
    }

    /**
     * Encodes the selected flag of each item in list order, for example "--x" when only the third
     * row is selected.
     */
    static String selection(ActivityHistory act) {
        StringBuilder marks = new StringBuilder();
        for (HistoryItem i : act.historyItems) marks.append(i.selected ? 'x' : '-');
        return marks.toString();
    }

    /**
     * Sends a touch down, advances the looper past the long-press timeout plus 200 ms so the
     * view's pending long-click fires, then sends the up event at the same point.
     */
    static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen behind a main-screen icon, lets the user act on it and hands its result back. */
    interface Use<T extends Activity> {
        void on(T screen) throws Exception;
    }

    /**
     * Asserts that the icon started exactly the expected screen, builds that screen from the same
     * intent, runs the user's actions, requires the screen to have finished, then hands its result
     * code and intent to main through receiveResult so main's result handling runs.
     */
    static <T extends Activity> MainActivity fromMain(int icon, Class<T> screen, Use<T> use) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(icon).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        T act = Robolectric.buildActivity(screen, open).setup().get();
        use.on(act);
        assertTrue(act.isFinishing());
        shadowOf(main).receiveResult(open, shadowOf(act).getResultCode(), shadowOf(act).getResultIntent());
        return main;
    }

    /**
     * The parent heading is always English because add always stores English as the parent.
     */
    static void assertMainShows(MainActivity main, String text, String result, String childHeading) {
        assertEquals(text, main.parentInput.getText().toString());
        assertEquals(result, main.childResult.getText().toString());
        assertEquals("English", ((TextView) main.findViewById(R.id.txtHeadingParent)).getText().toString());
        assertEquals(childHeading, ((TextView) main.findViewById(R.id.txtHeadingChild)).getText().toString());
    }

    @Test
    public void historyListsRowsNewestFirstAndTapReturnsRowToMainScreen() throws Exception {
        add("hello", "French", "fr", "bonjour", true, false);
        add("cat", "German", "de", "Katze", true, true);
        // Not in history, only a favourite, so the history screen must leave it out.
        add("dog", "German", "de", "Hund", false, true);
        MainActivity main = fromMain(R.id.imgHistory, ActivityHistory.class, act -> {
            // Newest first: cat was added after hello, and dog is left out.
            assertEquals(List.of("cat", "hello"), shown(act, R.id.recyclerHistory, R.id.txtPlainText));
            assertEquals(List.of("Katze", "bonjour"), shown(act, R.id.recyclerHistory, R.id.txtResult));
            // Position 1 is hello, so main must show hello, bonjour and French.
            child(act, R.id.recyclerHistory, 1).performClick();
            assertEquals(RESULT_OK, shadowOf(act).getResultCode());
        });
        assertMainShows(main, "hello", "bonjour", "French");
        // A pick from history leaves isFavorite false, unlike a pick from favourites.
        assertFalse(MainActivity.isFavorite);
    }

    @Test
    public void longPressSelectsTapsToggleDeleteKeepsFavouritesAndBackClearsSelectionFirst() throws Exception {
        int hello = add("hello", "French", "fr", "bonjour", true, false);
        int cat = add("cat", "German", "de", "Katze", true, true);
        int sun = add("sun", "German", "de", "Sonne", true, false);
        ActivityHistory act = Robolectric.buildActivity(ActivityHistory.class).setup().get();
        View delete = act.findViewById(R.id.imgHistoryDelete);
        assertEquals(List.of("sun", "cat", "hello"), shown(act, R.id.recyclerHistory, R.id.txtPlainText));
        // The long press on hello at position 2 starts selection mode and selects that row.
        longPress(child(act, R.id.recyclerHistory, 2));
        assertEquals("--x", selection(act));
        assertEquals(View.VISIBLE, delete.getVisibility());
        child(act, R.id.recyclerHistory, 1).performClick();
        // Tapping sun's selection icon and then its row toggles it on and off again, while the
        // plain tap on cat selects it, giving "-xx".
        child(act, R.id.recyclerHistory, 0).findViewById(R.id.imgSelectionHistoryItem).performClick();
        child(act, R.id.recyclerHistory, 0).performClick();
        assertEquals("-xx", selection(act));

        // With a selection active, back only clears it and hides the delete icon; it does not
        // finish the screen.
        act.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(act.isFinishing());
        assertEquals("---", selection(act));
        assertEquals(View.GONE, delete.getVisibility());

        longPress(child(act, R.id.recyclerHistory, 2));
        child(act, R.id.recyclerHistory, 1).performClick();
        // Deletes hello and cat. Hello is only in history, so its row is removed; cat is a
        // favourite, so its row stays with only the history flag cleared.
        delete.performClick();
        assertEquals(List.of("sun"), shown(act, R.id.recyclerHistory, R.id.txtPlainText));
        assertNull(row(hello));
        assertTrue(row(cat).favourite && !row(cat).history);
        assertEquals(View.GONE, delete.getVisibility());
        longPress(child(act, R.id.recyclerHistory, 0));
        delete.performClick();
        assertNull(row(sun));
        // Deleting the last history row shows the empty-state text.
        assertEquals(View.VISIBLE, act.findViewById(R.id.txtNoHistory).getVisibility());

        // With no selection, back finishes the screen with RESULT_OK and an intent holding just
        // the onBackPressed flag.
        act.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(act.isFinishing());
        assertEquals(RESULT_OK, shadowOf(act).getResultCode());
        Intent back = shadowOf(act).getResultIntent();
        assertEquals(1, back.getExtras().size());
        assertTrue(back.getBooleanExtra("onBackPressed", false));
    }

    @Test
    public void favouritesListUnfavouriteAndTapReturnsRowToMainScreen() throws Exception {
        int hello = add("hello", "French", "fr", "bonjour", true, true);
        add("cat", "German", "de", "Katze", false, true);
        int sun = add("sun", "German", "de", "Sonne", false, true);
        add("dog", "German", "de", "Hund", true, false);
        MainActivity main = fromMain(R.id.imgfav, ActivityFavourite.class, act -> {
            // Favourites are listed oldest first, the reverse of the history screen; dog is not a
            // favourite and is left out.
            assertEquals(List.of("hello", "cat", "sun"), shown(act, R.id.recyclerFavourite, R.id.parentText));
            assertEquals(List.of("bonjour", "Katze", "Sonne"), shown(act, R.id.recyclerFavourite, R.id.childText));
            // Hello is also in history, so unfavouriting keeps its row and clears only its
            // favourite flag.
            child(act, R.id.recyclerFavourite, 0).findViewById(R.id.unFav).performClick();
            assertEquals(List.of("cat", "sun"), shown(act, R.id.recyclerFavourite, R.id.parentText));
            assertTrue(row(hello).history && !row(hello).favourite);
            // Sun is only a favourite, so unfavouriting removes its row altogether.
            child(act, R.id.recyclerFavourite, 1).findViewById(R.id.unFav).performClick();
            assertEquals(List.of("cat"), shown(act, R.id.recyclerFavourite, R.id.parentText));
            assertNull(row(sun));
            assertEquals(View.GONE, act.findViewById(R.id.txtNoFavourite).getVisibility());
            // The tap target is historyDataLayout inside the row, not the row view itself.
            child(act, R.id.recyclerFavourite, 0).findViewById(R.id.historyDataLayout).performClick();
        });
        assertMainShows(main, "cat", "Katze", "German");
        // A pick from favourites sets isFavorite.
        assertTrue(MainActivity.isFavorite);
    }

    @Test
    public void unfavouritingTheLastRowShowsEmptyViewAndBackReturnsOnBackPressed() throws Exception {
        int cat = add("cat", "German", "de", "Katze", false, true);
        ActivityFavourite act = Robolectric.buildActivity(ActivityFavourite.class).setup().get();
        assertEquals(View.GONE, act.findViewById(R.id.txtNoFavourite).getVisibility());
        // The only favourite row is also not in history, so unfavouriting deletes it and the empty
        // text appears.
        child(act, R.id.recyclerFavourite, 0).findViewById(R.id.unFav).performClick();
        assertEquals(List.of(), shown(act, R.id.recyclerFavourite, R.id.parentText));
        assertNull(row(cat));
        assertEquals(View.VISIBLE, act.findViewById(R.id.txtNoFavourite).getVisibility());
        // The back icon gives the same single-extra result as a back press on the history screen.
        act.findViewById(R.id.imgFavouriteBack).performClick();
        assertTrue(act.isFinishing());
        Intent back = shadowOf(act).getResultIntent();
        assertEquals(RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(1, back.getExtras().size());
        assertTrue(back.getBooleanExtra("onBackPressed", false));
    }
}
