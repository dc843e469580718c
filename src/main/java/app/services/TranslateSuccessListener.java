package app.services;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.Room.HistoryDatabase;

import models.ChatMessage;

import ui.ResultRefresher;

import java.util.ArrayList;

/**
 * Handles success of a translation task whose result must be a String; any other type throws
 * ClassCastException at the cast.
 */
public final class TranslateSuccessListener implements OnSuccessListener {
    public final TranslationUiHelper helper;
    public final Activity activity;
    public final boolean saveHistory;
    public final boolean autoSpeak;
    public final boolean needsRefresh;
    public final String sourceText;
    public final String fromLang;
    public final String toLang;
    public final String extraA;
    public final String extraB;
    public final HistoryDatabase historyDb;
    public final ImageView speakIcon;
    public final TextView resultView;
    public final RelativeLayout progressLayout;
    public final ResultRefresher refresher;
    public final ScrollView scrollView;

    public TranslateSuccessListener(TranslationUiHelper translationUiHelper, String str, TextView textView, String str2, String str3, Activity activity, String str4, String str5, HistoryDatabase historyDatabase, boolean z, boolean z2, ImageView imageView, RelativeLayout relativeLayout, boolean z3, ResultRefresher resultRefresher, ScrollView scrollView) {
        this.helper = translationUiHelper;
        this.sourceText = str;
        this.resultView = textView;
        this.fromLang = str2;
        this.toLang = str3;
        this.activity = activity;
        this.extraA = str4;
        this.extraB = str5;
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
    public final void onSuccess(Object obj) {
        // The cast, static updates and setText run outside the try, so failures there reach the
        // task caller and show no toast.
        String str = (String) obj;
        MainActivity.childPlainText = str;
        MainActivity.parentPlainText = this.fromLang;
        this.resultView.setText(str);
        try {
            // Skipped when fromLang is empty.
            if (!this.fromLang.equals("")) {
                // Argument order differs from TranslationResponseHandler: sourceText first, then
                // toLang, then fromLang.
                this.helper.updateFavorite(this.sourceText, this.toLang, this.fromLang, this.resultView, this.extraA, this.extraB, this.historyDb, this.saveHistory, this.autoSpeak, this.speakIcon);
            }
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(0);
            }
            ArrayList<ChatMessage> historyItems = MainActivity.historyItems;
            if (this.needsRefresh) {
                this.refresher.refresh();
            }
            // Posted so the scroll runs after the new text is laid out.
            this.scrollView.post(new ResultScrollRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception after the text is set shows the enter-text toast and hides the
            // progress layout (8 is View.GONE).
            Toast.makeText(this.activity, R.string.enter_text_first, 0).show();
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(8);
            }
        }
    }
}
