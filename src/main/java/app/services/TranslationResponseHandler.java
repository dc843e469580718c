package app.services;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import models.ChatMessage;

import ui.ResultRefresher;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Handles the raw HTTP translation response, a nested JSON array. Results go to the result view
 * and to static fields on MainActivity.
 */
public final class TranslationResponseHandler implements Callback<String> {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final TextView resultView;
    public final boolean saveHistory;
    public final boolean autoSpeak;
    public final boolean needsRefresh;
    public final String inputText;
    public final String fromLanguage;
    public final String toLanguage;
    public final String secondText;
    public final String thirdText;
    public final HistoryDatabase historyDb;
    public final ImageView speakIcon;
    public final RelativeLayout progressLayout;
    public final ResultRefresher refresher;
    public final ScrollView scrollView;

    /**
     * Failures change nothing: the progress layout keeps its current state.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable th) {
    }

    public TranslationResponseHandler(TranslationUiHelper translationUiHelper, Activity activity, TextView textView, String str, String str2, String str3, String str4, String str5, HistoryDatabase historyDatabase, boolean z, boolean z2, ImageView imageView, RelativeLayout relativeLayout, boolean z3, ResultRefresher resultRefresher, ScrollView scrollView) {
        this.helper = translationUiHelper;
        this.activity = activity;
        this.resultView = textView;
        this.inputText = str;
        this.fromLanguage = str2;
        this.toLanguage = str3;
        this.secondText = str4;
        this.thirdText = str5;
        this.historyDb = historyDatabase;
        this.saveHistory = z;
        this.autoSpeak = z2;
        this.speakIcon = imageView;
        this.progressLayout = relativeLayout;
        this.needsRefresh = z3;
        this.refresher = resultRefresher;
        this.scrollView = scrollView;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> apiResponse) {
        // updateFavorite below is skipped only when inputText is empty.
        String str = "";
        // A null body is ignored entirely, with no UI change.
        if (apiResponse.body() != null) {
            try {
                this.helper.hideKeyboard(this.activity);
                JSONArray jSONArray = new JSONArray((String) apiResponse.body());
                Log.d("responsearray", "onResponse: " + jSONArray);
                // Only the first element of the outer array is read. E.g. segments ["Hola ","Hello
                // "] and ["mundo","world"] give "Hola mundo" and "Hello world".
                JSONArray jSONArray2 = jSONArray.getJSONArray(0);
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                // Each segment holds the translated text at index 0 and the source text at index 1
                for (int i = 0; i < jSONArray2.length(); i++) {
                    JSONArray jSONArray3 = jSONArray2.getJSONArray(i);
                    stringBuilder.append(jSONArray3.getString(0));
                    stringBuilder2.append(jSONArray3.getString(1));
                }
                // Static fields are overwritten on every response, replacing any earlier
                // translation.
                MainActivity.childPlainText = stringBuilder.toString();
                MainActivity.parentPlainText = stringBuilder2.toString();
                this.resultView.setText(stringBuilder.toString());
                if (!this.inputText.equals(str)) {
                    this.helper.updateFavorite(this.fromLanguage, this.toLanguage, this.inputText, this.resultView, this.secondText, this.thirdText, this.historyDb, this.saveHistory, this.autoSpeak, this.speakIcon);
                }
                if (this.progressLayout != null) {
                    // 0 is View.VISIBLE on success; the catch hides it with 8 (View.GONE). Any
                    // exception after setText, including from helper calls, leaves the new text
                    // shown but the layout hidden.
                    this.progressLayout.setVisibility(0);
                }
                ArrayList<ChatMessage> historyItems = MainActivity.historyItems;
                if (this.needsRefresh) {
                    this.refresher.refresh();
                }
                // Posted so the scroll runs after the new text has been laid out; scrolling at
                // once would use the old content height.
                this.scrollView.post(new ScrollDownRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
                if (this.progressLayout != null) {
                    this.progressLayout.setVisibility(8);
                }
            }
        }
    }
}
