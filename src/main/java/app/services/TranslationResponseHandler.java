/*
 * Retrofit callback for a web translation request whose body is a raw JSON string. With a non-null
 * body, it hides the keyboard and joins the translated and source fragments of every segment. It
 * stores them in MainActivity's static plain-text fields and the result view. It then follows the
 * same favorite, reveal, refresh and scroll sequence as TranslateSuccessListener, using
 * ScrollDownRunnable for the scroll. Constructor arguments fix all views and language details for
 * a single request.
 */
package app.services;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.ResultRefresher;

import org.json.JSONArray;

public final class TranslationResponseHandler implements Callback<String> {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final TextView resultView;
    public final boolean parentSpeechEnabled;
    public final boolean childSpeechEnabled;
    public final boolean needsRefresh;
    public final String inputText;
    public final String fromLanguage;
    public final String toLanguage;
    public final String parentLangName;
    public final String childLangName;
    public final HistoryDatabase historyDb;
    public final ImageView favoriteIcon;
    public final RelativeLayout resultLayout;
    public final ResultRefresher refresher;
    public final ScrollView scrollView;

    /**
     * Failures change nothing: the result layout keeps its current state.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable error) {
    }

    public TranslationResponseHandler(TranslationUiHelper translationUiHelper, Activity activity, TextView resultView, String inputText, String fromLanguage, String toLanguage, String parentLangName, String childLangName, HistoryDatabase historyDatabase, boolean parentSpeechEnabled, boolean childSpeechEnabled, ImageView favoriteIcon, RelativeLayout resultLayout, boolean needsRefresh, ResultRefresher resultRefresher, ScrollView scrollView) {
        this.helper = translationUiHelper;
        this.activity = activity;
        this.resultView = resultView;
        this.inputText = inputText;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.parentLangName = parentLangName;
        this.childLangName = childLangName;
        this.historyDb = historyDatabase;
        this.parentSpeechEnabled = parentSpeechEnabled;
        this.childSpeechEnabled = childSpeechEnabled;
        this.favoriteIcon = favoriteIcon;
        this.resultLayout = resultLayout;
        this.needsRefresh = needsRefresh;
        this.refresher = resultRefresher;
        this.scrollView = scrollView;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> apiResponse) {
        // updateFavorite below is skipped only when inputText is empty.
        // A null body is ignored entirely, with no UI change.
        if (apiResponse.body() != null) {
            try {
                // Done before parsing, so the keyboard closes even when the body turns out to be
                // malformed.
                this.helper.hideKeyboard(this.activity);
                // Expected shape: an outer array whose element 0 is the list of segments; other
                // top-level elements are not read.
                JSONArray responseArray = new JSONArray(apiResponse.body());
                Log.d("responsearray", "onResponse: " + responseArray);
                JSONArray segments = responseArray.getJSONArray(0);
                StringBuilder translated = new StringBuilder();
                StringBuilder source = new StringBuilder();
                // Each segment holds the translated text at index 0 and the source text at index 1
                for (int i = 0; i < segments.length(); i++) {
                    // Example: [[["Hola","Hello"],[" mundo"," world"]]] yields translated "Hola
                    // mundo" and source "Hello world". A segment lacking index 1 throws
                    // JSONException before any text is set, so the catch only hides the layout.
                    JSONArray segment = segments.getJSONArray(i);
                    translated.append(segment.getString(0));
                    source.append(segment.getString(1));
                }
                MainActivity.childPlainText = translated.toString();
                // The source stored here comes from the response, not from inputText, so it holds
                // the text the service reports it translated.
                MainActivity.parentPlainText = source.toString();
                this.resultView.setText(translated.toString());
                // inputText must be non-null; a null value throws inside the try after the text is
                // set and hides the layout.
                if (!this.inputText.equals("")) {
                    this.helper.updateFavorite(this.fromLanguage, this.toLanguage, this.inputText, this.resultView, this.parentLangName, this.childLangName, this.historyDb, this.parentSpeechEnabled, this.childSpeechEnabled, this.favoriteIcon);
                }
                if (this.resultLayout != null) {
                    // Shown on success; the catch hides it. Any exception after setText, including
                    // from helper calls, leaves the new text shown but the layout hidden.
                    this.resultLayout.setVisibility(View.VISIBLE);
                }
                if (this.needsRefresh) {
                    this.refresher.refresh();
                }
                // Posted rather than called directly, so the scroll is queued behind the text
                // update on the view's thread.
                this.scrollView.post(new ScrollDownRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
                if (this.resultLayout != null) {
                    this.resultLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
