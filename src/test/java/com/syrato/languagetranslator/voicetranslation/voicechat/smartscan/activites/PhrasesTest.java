/*
 * Robolectric tests for the phrases screens: setUp opens ActivityPhrasesList from main's phrases
 * entry, and the tests change its languages with the chooser reached from either heading. Category
 * names follow the first language and are loaded asynchronously, so tests wait with Screens.await
 * until nine categories are present and the first has the expected name. A tapped category opens
 * ActivityPhrasesDetails with the second language's code, where a phrase can be expanded, spoken
 * online or through text-to-speech, copied and shared.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {
    private ActivityPhrasesList list;

    @Before
    public void setUp() {
        Screens.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relPhrases).performClick();
        // The list is built from the intent main started, so it gets main's extras and default
        // languages.
        list = Robolectric.buildActivity(ActivityPhrasesList.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String category(int position) {
        return ((TextView) row(list.recyclerView, position).findViewById(R.id.txtLangName)).getText().toString();
    }

    /**
     * Waits for the data first, then checks that the bound row shows the same name.
     */
    private void awaitFirstCategory(String name) throws InterruptedException {
        Screens.await(() -> list.items.size() == 9 && list.items.get(0).name.equals(name));
        assertEquals(name, category(0));
    }

    /** Taps a heading, checks the chooser offers the 14 phrase languages only, and picks one. */
    private void pick(int heading, String name) {
        // Advances the main looper 800 ms so work already posted runs before the heading is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        list.findViewById(heading).performClick();
        Intent choose = shadowOf(list).getNextStartedActivity();
        ActivityLanguage lang = Robolectric.buildActivity(ActivityLanguage.class, choose).setup().get();
        assertEquals(14, ActivityLanguage.languageAdapter.getItemCount());
        // Runs past the end and throws if the language is not offered.
        int position = 0;
        while (!ActivityLanguage.languageAdapter.items.get(position).langName.equals(name)) position++;
        row(lang.findViewById(R.id.recyclerViewLang), position).performClick();
        // Handing the chooser's result to the list is what changes its language.
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, shadowOf(lang).getResultIntent());
    }

    @Test
    public void categoriesFollowTheFirstLanguageWhenPickedOrSwapped() throws Exception {
        // With the default languages there are nine categories, named in English.
        assertEquals(9, list.adapter.getItemCount());
        assertEquals("Essentials", category(0));
        assertEquals("Time, Date, Numbers", category(8));

        pick(R.id.txtHeadingParent, "French");
        assertEquals("French", list.parentLang.getText().toString());
        awaitFirstCategory("Essentiels");
        // Changing only the second language leaves the category names in French.
        pick(R.id.txtHeadingChild, "German");
        assertEquals("German", list.childLang.getText().toString());
        assertEquals("Essentiels", category(0));

        // The list, scrolled on a short screen while the categories reload, stays consistent.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 480, 120);
        list.findViewById(R.id.imgLangSwap).performClick();
        list.recyclerView.scrollBy(0, 400);
        assertEquals("German", list.parentLang.getText().toString());
        assertEquals("French", list.childLang.getText().toString());
        // After the swap German is the first language, so the names reload in German.
        awaitFirstCategory("Grundlagen");
        list.findViewById(R.id.imgPhrasesBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void categoryOpensItsPhrasesInBothLanguagesToExpandSpeakCopyAndShare() throws Exception {
        row(list.recyclerView, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The second language by default is Spanish, sent as code es together with a priority of
        // 100.
        assertEquals(100, open.getIntExtra("priority", 0));
        assertEquals("es", open.getStringExtra("secondLangCode"));
        ActivityPhrasesDetails details = Robolectric.buildActivity(ActivityPhrasesDetails.class, open).setup().get();
        assertEquals("Essentials", details.heading.getText().toString());
        Screens.await(() -> details.adapter.getItemCount() == 3);
        RecyclerView phrases = details.recyclerView;
        View hello = row(phrases, 0);
        assertEquals("Hello", ((TextView) hello.findViewById(R.id.txtLangName)).getText().toString());
        assertEquals("Hola", ((TextView) hello.findViewById(R.id.txtNativeName)).getText().toString());
        // Each phrase starts collapsed.
        assertEquals(View.GONE, hello.findViewById(R.id.relAnimVisibility).getVisibility());

        hello.performClick();
        // The row is fetched again after the tap because rebinding may have given position 0 a
        // different view; only the tapped phrase expands.
        hello = row(phrases, 0);
        assertEquals(View.VISIBLE, hello.findViewById(R.id.relAnimVisibility).getVisibility());
        assertEquals(View.GONE, row(phrases, 1).findViewById(R.id.relAnimVisibility).getVisibility());
        // Without a Spanish voice the phrase is spoken online, on a player that, as on a device,
        // refuses a call its state does not allow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(details.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        hello.findViewById(R.id.imgPhraseSpeech).performClick();
        // With no Spanish voice available, the Spanish text is set as the player's data source for
        // online speech.
        assertEquals(DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&tl=es&q=%48%6F%6C%61&client=tw-ob"),
                shadowOf(details.mediaPlayer).getDataSource());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        // Once Spanish is available, the same tap speaks through text-to-speech instead.
        hello.findViewById(R.id.imgPhraseSpeech).performClick();
        assertEquals("Hola", shadowOf(details.tts).getLastSpokenText());
        // Copy and share both use the second-language text.
        hello.findViewById(R.id.imgPhraseCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        hello.findViewById(R.id.imgPhraseShare).performClick();
        // The share text is inside the chooser intent, under EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hola", share.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(R.id.imgPhrasesDetailsBack).performClick();
        assertTrue(details.isFinishing());
    }
}
