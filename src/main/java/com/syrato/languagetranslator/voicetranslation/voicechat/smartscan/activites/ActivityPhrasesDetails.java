/*
 * Loads one category's phrases in two languages on a background thread and pairs them row by row
 * into the adapter's list. Speech uses one TextToSpeech and one MediaPlayer, which are stopped on
 * pause and released on destroy. Row actions are routed to TranslationUiHelper.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhraseDetailAdapter;
import app.services.TranslationUiHelper;
import callback.PhraseCallback;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.ArrayList;

import model.Phrase;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.PhraseLoader;

/**
 * The phrases of one category: each row shows the phrase in the first language and, expanded, in
 * the second language with speak, copy and share.
 */
public class ActivityPhrasesDetails extends AppCompatActivity implements PhraseCallback {

    public RecyclerView recyclerView;
    public ImageView back;
    public TextView heading;
    public PhraseDetailAdapter adapter;
    public ArrayList<Phrase> phrases = new ArrayList<>();
    public int priority;
    public String firstLangCode, secondLangCode;
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;
    public TranslationUiHelper uiHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrases_details);
        recyclerView = findViewById(R.id.recyclerPhrasesDetails);
        back = findViewById(R.id.imgPhrasesDetailsBack);
        heading = findViewById(R.id.txtPhrasesHeading);

        // The category id; a missing extra gives 100.
        priority = getIntent().getIntExtra("priority", 100);
        firstLangCode = getIntent().getStringExtra("firstLangCode");
        secondLangCode = getIntent().getStringExtra("secondLangCode");
        heading.setText(getIntent().getStringExtra("heading"));

        // The init status is ignored.
        tts = new TextToSpeech(this, status -> {
        });
        mediaPlayer = new MediaPlayer();
        uiHelper = new TranslationUiHelper();

        adapter = new PhraseDetailAdapter(phrases, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        back.setOnClickListener(v -> finish());
        // Runs off the main thread; loadPhrases publishes its result through runOnUiThread.
        new Thread(this::loadPhrases).start();
    }

    /**
     * Joins the category's phrases in both languages by their position.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadPhrases() {
        // A local list, so phrases is only changed on the UI thread.
        ArrayList<Phrase> loaded = new ArrayList<>();
        try {
            JSONArray first = categoryPhrases(firstLangCode);
            JSONArray second = categoryPhrases(secondLangCode);
            // The first language sets the row count. If it has 5 phrases and the second has 3,
            // getString(3) throws and the 3 rows already joined are still shown.
            for (int i = 0; i < first.length(); i++) {
                loaded.add(new Phrase(first.getString(i), second.getString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> {
            phrases.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
    }

    public final JSONArray categoryPhrases(String langCode) throws Exception {
        JSONArray categories = PhraseLoader.load(this, langCode);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            // A category without an int id throws, and the exception reaches loadPhrases.
            if (category.getInt("id") == priority) {
                return category.getJSONArray("phrases");
            }
        }
        // If no category matches, the result is an empty array. Empty first gives no rows; empty
        // second fails at row 0 and also gives no rows.
        return new JSONArray();
    }

    @Override
    public void onPhraseSelected(int priority, String msg) {
    }

    /**
     * Actions from the rows: 1 speak, 2 copy, 3 share the second-language text; 4 (row tapped)
     * stops any speech.
     */
    @Override
    public void onItemChanged(Phrase item, int action, int position) {
        if (action == 1) {
            // Reads the second-language text in secondLangCode.
            uiHelper.speakOffline(item.nativeName, secondLangCode, tts, this, mediaPlayer);
        } else if (action == 2) {
            uiHelper.copyToClipboard(item.nativeName, this);
        } else if (action == 3) {
            uiHelper.shareText(item.nativeName, this);
        } else {
            // Action 4, or any value other than 1 to 3, only stops speech.
            uiHelper.stopSpeech(tts, mediaPlayer);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops speech when the screen leaves the foreground.
        uiHelper.stopSpeech(tts, mediaPlayer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both the engine and the player are released, so neither can be used after this.
        tts.shutdown();
        mediaPlayer.release();
    }
}
