/*
 * Robolectric tests of HistoryDao against the real HistoryDatabase file in the test application's
 * storage. dao() asks the HistoryDatabase singleton for its DAO on every call. close() closes the
 * database and clears HistoryDatabase.instance, so the next dao() call reopens it from disk;
 * tearDown does the same so no open instance carries into the next test. Rows come from item(),
 * which fixes the languages and sets the result to "t-" plus the text, and rows are found again by
 * that text through idOf().
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {
    /**
     * The Robolectric application, so the database file lives in its data directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private HistoryDao dao() {
        return HistoryDatabase.getInstance(context).historyDao();
    }

    /**
     * Arguments follow the HistoryItem constructor order; only the text and the two flags vary
     * between rows.
     */
    private static HistoryItem item(String text, boolean history, boolean favourite) {
        return new HistoryItem("English", "en", text, true, "French", "fr", "t-" + text, false, false, history, favourite);
    }

    /**
     * Returns -1 when no row has that text, an id no inserted row gets because ids here are
     * positive.
     */
    private static int idOf(List<HistoryItem> items, String text) {
        for (HistoryItem i : items) if (i.plainText.equals(text)) return i.id;
        return -1;
    }

    /**
     * Clearing the static instance is what forces getInstance to build a new database on the next
     * call.
     */
    private void close() {
        HistoryDatabase.instance.close();
        HistoryDatabase.instance = null;
    }

    @After
    public void tearDown() {
        if (HistoryDatabase.instance != null) close();
    }

    @Test
    public void insertAddsNewRowsAndReplacesSameContent() {
        // Two distinct texts give two rows with different positive ids.
        dao().insert(item("hello", true, false));
        dao().insert(item("bye", true, false));
        List<HistoryItem> all = dao().getAll();
        assertEquals(2, all.size());
        int oldId = idOf(all, "hello");
        assertTrue(oldId > 0 && oldId != idOf(all, "bye"));

        // The same content with other flags does not add a third row. The count stays 2, and the
        // remaining row has a new, higher id, so the insert replaced the old row.
        dao().insert(item("hello", false, true));
        all = dao().getAllEntries();
        assertEquals(2, all.size());
        // The replacement comes second in getAllEntries, after "bye". The string then checks all
        // eleven fields in constructor order, so the new flags (history false, favourite true) are
        // the ones stored.
        HistoryItem h = all.get(1);
        assertTrue(h.id > oldId);
        assertEquals("English|en|hello|true|French|fr|t-hello|false|false|false|true",
                h.parentLangName + "|" + h.parentCode + "|" + h.plainText + "|" + h.parentLangSpeech + "|" + h.childLangName + "|"
                        + h.childCode + "|" + h.result + "|" + h.childLangSpeech + "|" + h.selected + "|" + h.history + "|" + h.favourite);
    }

    @Test
    public void queriesSelectByFlags() {
        dao().insert(item("h", true, false));
        dao().insert(item("f", false, true));
        dao().insert(item("hf", true, true));
        List<HistoryItem> all = dao().getAll();
        // Each query filters on one flag and ignores the other: "hf" appears in both lists, "h"
        // and "f" in one each.
        assertEquals("[h, hf]", texts(dao().getHistory()));
        assertEquals("[f, hf]", texts(dao().getFavourites()));
        assertTrue(dao().isInHistory(idOf(all, "h")));
        assertFalse(dao().isFavourite(idOf(all, "h")));
        assertTrue(dao().isFavourite(idOf(all, "f")));
        assertFalse(dao().isInHistory(idOf(all, "f")));
        // An id with no row reads as false for both flags, not as an error.
        assertFalse(dao().isFavourite(999));
        assertFalse(dao().isInHistory(999));
    }

    @Test
    public void removeClearsOneFlagAndDeleteRemovesRow() {
        dao().insert(item("a", true, true));
        dao().insert(item("b", true, true));
        int a = idOf(dao().getAll(), "a");
        // removeFromHistory clears only the history flag; the favourite flag of the same row stays
        // set.
        dao().removeFromHistory(a);
        assertFalse(dao().isInHistory(a));
        assertTrue(dao().isFavourite(a));
        assertEquals("[b]", texts(dao().getHistory()));
        dao().removeFromFavourites(a);
        assertFalse(dao().isFavourite(a));
        // With both flags cleared, "a" is still in getAll; only deleteById removes the row itself.
        assertEquals("[a, b]", texts(dao().getAll()));
        dao().deleteById(a);
        assertEquals("[b]", texts(dao().getAll()));
    }

    @Test
    public void reopenedDatabaseValidatesItsSchema() {
        dao().insert(item("kept", true, false));
        close();
        // Rows written before close() are read back after the reopen, so the data is on disk, not
        // in memory.
        assertEquals("[kept]", texts(dao().getAll()));
        // Without room_master_table Room checks the schema on disk against the expected one.
        close();
        rawSql("DROP TABLE room_master_table");
        // With the identity table gone and the table unchanged, the check passes and the data is
        // still readable.
        assertEquals("[kept]", texts(dao().getHistory()));
        close();
        rawSql("DROP TABLE room_master_table", "ALTER TABLE history_table ADD COLUMN extra TEXT");
        // An extra column makes the on-disk table differ from the expected one, so opening fails
        // with IllegalStateException. Its message holds the "Found:" part describing the actual
        // table.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> dao().getAll());
        assertTrue(e.getMessage(), e.getMessage().contains("Found:"));
    }

    private void rawSql(String... sql) {
        // Opens the file Room uses ("history_database") directly. It is called only after close(),
        // so Room holds no connection while the schema is edited.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("history_database").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String s : sql) db.execSQL(s);
        db.close();
    }

    /**
     * Joins plain texts as "[a, b]"; an empty list gives "[]". Each element must be a HistoryItem.
     */
    private static String texts(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) sb.append(sb.length() == 0 ? "" : ", ").append(((HistoryItem) o).plainText);
        return "[" + sb + "]";
    }
}
