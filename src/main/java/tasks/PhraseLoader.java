package tasks;

import android.annotation.SuppressLint;
import android.content.Context;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityPhrasesList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import model.PhraseCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reloads ActivityPhrasesList's nine category rows in the given language. It runs on its own
 * thread and hands the rows to the list on the UI thread.
 */
public final class PhraseLoader implements Runnable {
    // Category icons, in the order of the categories in every phrases file.
    public static final int[] ICONS = {R.drawable.ic_essential, R.drawable.ic_travel, R.drawable.ic_help,
            R.drawable.ic_hotel, R.drawable.ic_restaurant, R.drawable.ic_bar, R.drawable.ic_store,
            R.drawable.ic_work, R.drawable.ic_time};
    public final ActivityPhrasesList activity;
    public final String langCode;

    public PhraseLoader(ActivityPhrasesList activity, String langCode) {
        this.activity = activity;
        this.langCode = langCode;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void run() {
        ArrayList<PhraseCategory> categories = new ArrayList<>();
        try {
            JSONArray jsonArray = load(activity, langCode);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category = jsonArray.getJSONObject(i);
                categories.add(new PhraseCategory(category.getInt("id"), category.getString("name"), ICONS[i]));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> {
            activity.items.clear();
            activity.items.addAll(categories);
            activity.adapter.notifyDataSetChanged();
        });
    }

    /**
     * Reads assets/phrases/<langCode>.json: the nine categories (id 100 to 900, name, phrases),
     * in the same order and with the phrases in the same order in every language.
     */
    public static JSONArray load(Context context, String langCode) throws IOException, JSONException {
        try (InputStream in = context.getAssets().open("phrases/" + langCode + ".json")) {
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
