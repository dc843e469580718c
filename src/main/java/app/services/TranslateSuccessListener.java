/*
 * Success callback for a Tasks API translation that receives the translated string directly. It
 * stores the input and the result in MainActivity's static plain-text fields and shows the result.
 * Then it records a favorite/history entry through TranslationUiHelper, reveals the result layout,
 * optionally refreshes a ResultRefresher, and posts a ResultScrollRunnable to scroll down.
 * Everything it needs is captured in the constructor, so each instance serves one request.
 */
package app.services;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import ui.ResultRefresher;

public final class TranslateSuccessListener implements OnSuccessListener {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final boolean parentSpeechEnabled;
    public final boolean childSpeechEnabled;
    public final boolean needsRefresh;
    public final String sourceLanguage;
    public final String inputText;
    public final String targetLanguage;
    public final String parentLangName;
    public final String childLangName;
    public final HistoryDatabase historyDb;
    public final ImageView favoriteIcon;
    public final TextView resultView;
    public final RelativeLayout resultLayout;
    public final ResultRefresher refresher;
    public final ScrollView scrollView;

    public TranslateSuccessListener(TranslationUiHelper translationUiHelper, String sourceLanguage, TextView resultView, String inputText, String targetLanguage, Activity activity, String parentLangName, String childLangName, HistoryDatabase historyDatabase, boolean parentSpeechEnabled, boolean childSpeechEnabled, ImageView favoriteIcon, RelativeLayout resultLayout, boolean needsRefresh, ResultRefresher resultRefresher, ScrollView scrollView) {
        this.helper = translationUiHelper;
        this.sourceLanguage = sourceLanguage;
        this.resultView = resultView;
        this.inputText = inputText;
        this.targetLanguage = targetLanguage;
        this.activity = activity;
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
    public final void onSuccess(Object result) {
        // The result must be a String; this cast and the writes below run before the try, so a
        // failure here escapes the handler instead of reaching the toast path.
        String translation = (String) result;
        MainActivity.childPlainText = translation;
        // Unlike TranslationResponseHandler, the source text stored here is the caller's input,
        // not text returned by the translator.
        MainActivity.parentPlainText = this.inputText;
        this.resultView.setText(translation);
        try {
            // Skipped when inputText is empty.
            if (!this.inputText.equals("")) {
                this.helper.updateFavorite(this.sourceLanguage, this.targetLanguage, this.inputText, this.resultView, this.parentLangName, this.childLangName, this.historyDb, this.parentSpeechEnabled, this.childSpeechEnabled, this.favoriteIcon);
            }
            // Only resultLayout is null-checked; the other views and the helper are dereferenced
            // directly, and a null one sends control to the catch.
            if (this.resultLayout != null) {
                this.resultLayout.setVisibility(View.VISIBLE);
            }
            if (this.needsRefresh) {
                // needsRefresh true requires a non-null refresher; otherwise the
                // NullPointerException takes the catch path.
                this.refresher.refresh();
            }
            // Posting defers the scroll to the scroll view's message queue, so it runs after this
            // callback returns rather than in the middle of the text update.
            this.scrollView.post(new ResultScrollRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception after the text is set shows the enter-text toast and hides the
            // result layout.
            Toast.makeText(this.activity, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
            if (this.resultLayout != null) {
                this.resultLayout.setVisibility(View.GONE);
            }
        }
    }
}
