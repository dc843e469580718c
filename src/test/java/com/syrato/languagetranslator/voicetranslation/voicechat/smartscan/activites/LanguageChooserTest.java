/*
 * Robolectric tests for the language chooser, ActivityLanguage, which is opened with the extras
 * isFirstLang, isFrom and langName. The tests read the static ActivityLanguage.languageAdapter,
 * which belongs to whichever chooser was built last, so each one reads it right after opening the
 * screen it means, and setUp calls Screens.reset first. Together they cover the list layout
 * (Detect row, recent block, letter headers), returning a pick to main, search and back, speech,
 * model downloads with a one-at-a-time lock, and how recent picks are kept across screens.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.Screens.idle;
import static com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.services.TranslationUiHelper;
import models.LanguageItem;
import translatemodels.LanguageModel;

@RunWith(RobolectricTestRunner.class)
public class LanguageChooserTest {
    @Before
    public void setUp() {
        // Clears state shared between screens, such as the recent list, so each test starts from
        // an empty recent block.
        Screens.reset();
    }

    private static ActivityLanguage open(Intent intent) {
        return Robolectric.buildActivity(ActivityLanguage.class, intent).setup().get();
    }

    /**
     * Builds the same extras main sends; langName English is the language shown as checked, and
     * first chooses the from side, which has the Detect row.
     */
    private static ActivityLanguage openFromMain(boolean first) {
        return open(new Intent().setClassName("com.syrato.languagetranslator.voicetranslation.voicechat.smartscan",
                ActivityLanguage.class.getName()).putExtra("isFirstLang", first).putExtra("isFrom", "main").putExtra("langName", "English"));
    }

    /**
     * Finds an adapter position by language name and fails with the missing name instead of
     * returning -1.
     */
    private static int indexOf(String name) {
        for (int i = 0; i < ActivityLanguage.languageAdapter.items.size(); i++) {
            if (ActivityLanguage.languageAdapter.items.get(i).langName.equals(name)) return i;
        }
        throw new AssertionError(name);
    }

    private static View rowOf(ActivityLanguage lang, String name) {
        return row(lang.findViewById(R.id.recyclerViewLang), indexOf(name));
    }

    @Test
    public void fromMainListsDetectAndHeadersThenPickReturnsExtrasRecordsRecentAndSetsHeading() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relHeadingParent).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("main", opened.getStringExtra("isFrom"));
        ActivityLanguage lang = open(opened);
        assertEquals("Translate from", ((TextView) lang.findViewById(R.id.txtLangFrom)).getText().toString());
        // With no recent picks, the from side starts with Detect and then the "A" header.
        LanguageItem detect = ActivityLanguage.languageAdapter.items.get(0);
        assertEquals("detect", detect.langCode);
        assertEquals("A", ActivityLanguage.languageAdapter.items.get(1).header);
        assertEquals(View.VISIBLE, rowOf(lang, "English").findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.GONE, rowOf(lang, "German").findViewById(R.id.imgCheck).getVisibility());

        // Picking a row finishes the chooser at once. isSpeech and isDownload come back as the
        // strings "true", not as booleans.
        rowOf(lang, "French").performClick();
        assertTrue(lang.isFinishing());
        Intent picked = shadowOf(lang).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(lang).getResultCode());
        assertEquals("fr", picked.getStringExtra("ViewLangCode"));
        assertEquals("true", picked.getStringExtra("isSpeech"));
        assertEquals("true", picked.getStringExtra("isDownload"));
        assertTrue(picked.getBooleanExtra("isFirstLang", false));
        // Handing the result to main is what updates main's parent heading.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, picked);
        assertEquals("French", ((TextView) main.findViewById(R.id.txtHeadingParent)).getText().toString());

        // The second-language side has no Detect row; the recent pick heads the list under its header.
        openFromMain(false);
        // The to side starts with the recent header at position 0 and the French pick at position
        // 1.
        assertEquals("Recent Language", ActivityLanguage.languageAdapter.items.get(0).header);
        assertEquals("fr", ActivityLanguage.languageAdapter.items.get(1).langCode);
        assertEquals("A", ActivityLanguage.languageAdapter.items.get(2).header);
    }

    @Test
    public void searchFiltersByPrefixClearRestoresAndBackClearsThenCloses() {
        ActivityLanguage lang = openFromMain(true);
        int all = ActivityLanguage.languageAdapter.getItemCount();
        lang.findViewById(R.id.imgLangSearch).performClick();
        assertEquals(View.VISIBLE, lang.findViewById(R.id.langSearchBar).getVisibility());
        ((EditText) lang.findViewById(R.id.inpSrcLang)).setText("GER");
        assertEquals(1, ActivityLanguage.languageAdapter.getItemCount());
        assertEquals("German", ActivityLanguage.languageAdapter.items.get(0).langName);
        assertEquals(View.VISIBLE, lang.findViewById(R.id.imgSearchCross).getVisibility());

        // Clearing works through the cross; the full count is back only after the looper has
        // idled.
        lang.findViewById(R.id.imgSearchCross).performClick();
        Screens.idle();
        assertEquals(all, ActivityLanguage.languageAdapter.getItemCount());
        assertEquals(View.GONE, lang.findViewById(R.id.imgSearchCross).getVisibility());

        ((EditText) lang.findViewById(R.id.inpSrcLang)).setText("fr");
        // The first back press with search text only empties the field; the second one finishes
        // the screen.
        lang.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("", ((EditText) lang.findViewById(R.id.inpSrcLang)).getText().toString());
        assertFalse(lang.isFinishing());
        lang.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(lang.isFinishing());

        ActivityLanguage other = openFromMain(false);
        // The back icon finishes without setting a result, so the code stays RESULT_CANCELED.
        other.findViewById(R.id.imgLangBack).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void speakerSpeaksTheLanguageNameUntilTheScreenCloses() {
        // Registers English with the text-to-speech shadow so the engine reports the language as
        // available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ActivityController<ActivityLanguage> screen = Robolectric.buildActivity(ActivityLanguage.class,
                new Intent().putExtra("isFirstLang", true).putExtra("isFrom", "main").putExtra("langName", "English")).setup();
        ActivityLanguage lang = screen.get();
        rowOf(lang, "Italian").findViewById(R.id.imgLangListSpeaker).performClick();
        assertEquals("Italian", shadowOf(lang.tts).getLastSpokenText());
        // Destroying the screen must shut the engine down and release the media player to its END
        // state.
        screen.destroy();
        assertTrue(shadowOf(lang.tts).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lang.mediaPlayer).getState());
    }

    @Test
    public void downloadShowsProgressThenMarkAndReleasesTheLockOnSuccessAndFailure() throws Exception {
        ActivityLanguage lang = openFromMain(true);
        // The first download shows a toast and a progress spinner on its row.
        rowOf(lang, "French").findViewById(R.id.imgLangDownload).performClick();
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, rowOf(lang, "French").findViewById(R.id.progressDownload).getVisibility());
        // A second download while one is running is refused with a toast.
        rowOf(lang, "German").findViewById(R.id.imgLangDownload).performClick();
        assertEquals("Only one language can download at a time!", ShadowToast.getTextOfLatestToast());
        // Idling lets the French download finish: the check mark replaces the spinner and
        // TranslationUiHelper.enabled is true again.
        idle();
        View french = rowOf(lang, "French");
        assertEquals(View.VISIBLE, french.findViewById(R.id.getLangDownloaded).getVisibility());
        assertEquals(View.GONE, french.findViewById(R.id.progressDownload).getVisibility());
        assertTrue(TranslationUiHelper.enabled);

        // The store cannot write its marker: the download of German, found by search so that its row
        // keeps its holder, fails, the icon comes back, the lock is freed.
        assertTrue(Screens.clearModels().createNewFile());
        lang.findViewById(R.id.imgLangSearch).performClick();
        ((EditText) lang.findViewById(R.id.inpSrcLang)).setText("GER");
        rowOf(lang, "German").findViewById(R.id.imgLangDownload).performClick();
        idle();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        View german = rowOf(lang, "German");
        assertEquals(View.VISIBLE, german.findViewById(R.id.imgLangDownload).getVisibility());
        assertEquals(View.GONE, german.findViewById(R.id.progressDownload).getVisibility());
        assertTrue(TranslationUiHelper.enabled);

        // With no active network the tap stops at a toast.
        shadowOf((ConnectivityManager) lang.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        german.findViewById(R.id.imgLangDownload).performClick();
        assertEquals("Internet connection required for downloading!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentsKeepTheLastFiveDistinctPicksNewestFirst() {
        // Each pick opens a new chooser from main. French's second pick does not move it up, so
        // the newest-first distinct order is Greek, Polish, Dutch, Italian, German, French, and
        // only the first five are kept.
        for (String name : new String[] {"French", "German", "French", "Italian", "Dutch", "Polish", "Greek"}) {
            rowOf(openFromMain(true), name).performClick();
        }
        openFromMain(true);
        StringBuilder recents = new StringBuilder();
        // Position 0 is Detect and position 1 is the recent header, so the five recents sit at
        // positions 2 to 6, and the "A" header comes at 7.
        for (int i = 2; i < 7; i++) {
            recents.append(ActivityLanguage.languageAdapter.items.get(i).langCode).append(' ');
        }
        assertEquals("Recent Language", ActivityLanguage.languageAdapter.items.get(1).header);
        assertEquals("el pl nl it de ", recents.toString());
        assertEquals("A", ActivityLanguage.languageAdapter.items.get(7).header);
    }

    @Test
    public void modelsDownloadedEarlierShowAsDownloaded() {
        // The German model is downloaded before the screen opens, and the screen must show it as
        // already downloaded.
        RemoteModelManager.getInstance().download(new LanguageModel("de"), new DownloadConditions.Builder().build());
        idle();
        ActivityLanguage lang = openFromMain(false);
        assertEquals(View.VISIBLE, rowOf(lang, "German").findViewById(R.id.getLangDownloaded).getVisibility());
        // English shows as downloaded without any download, while French does not.
        assertEquals(View.VISIBLE, rowOf(lang, "English").findViewById(R.id.getLangDownloaded).getVisibility());
        assertEquals(View.GONE, rowOf(lang, "French").findViewById(R.id.getLangDownloaded).getVisibility());
    }
}
