package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.services.TranslationUiHelper;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityDictionary;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityPhrasesList;
import app.util.StringUtils;

import java.util.Objects;

/**
 * Dispatches one drawer button by action code: 0 rate us, 1 phrases, 2 dictionary, 3 home, 4 share
 * app, 5 more apps, 6 check updates. Any other value stops speech.
 */
public final class SecondaryMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public SecondaryMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.analyticsLogger.logEvent(mainActivity, "T2_Menu_Rate_Us");
                // Cleared before the rating dialog is shown, so ExitDialogClickListener only
                // dismisses it and does not close the app. The button reads Cancel in this mode.
                mainActivity.exitDialogShown = false;
                mainActivity.ratingDialog.show();
                mainActivity.exitText.setText(mainActivity.getString(R.string.cancel));
                mainActivity.toggleDrawer();
                return;
            case 1:
                Context context = this.activity;
                // Guarded like the main menu: the static click flag is checked and cleared so a
                // double tap cannot start two screens.
                Objects.requireNonNull(context);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                context.startActivity(new Intent(context, ActivityPhrasesList.class));
                return;
            case 2:
                Context context2 = this.activity;
                Objects.requireNonNull(context2);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                context2.startActivity(new Intent(context2, ActivityDictionary.class));
                return;
            case 3:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.translationHelper.hideKeyboard(mainActivity2);
                mainActivity2.toggleDrawer();
                mainActivity2.analyticsLogger.logEvent(mainActivity2, "T2_Btn_Home_Menu");
                return;
            case 4:
                MainActivity mainActivity3 = this.activity;
                TranslationUiHelper translationUiHelper = mainActivity3.translationHelper;
                // The store link is built from the running package name. For example, package
                // "a.b" yields the message followed by "...details?id=a.b".
                String stringBuilder = StringUtils.startBuilder("I'm using the best translator. Install it now!\nhttps://play.google.com/store/apps/details?id=").append(mainActivity3.getPackageName()).toString();
                translationUiHelper.shareText(stringBuilder, mainActivity3);
                mainActivity3.toggleDrawer();
                mainActivity3.analyticsLogger.logEvent(mainActivity3, "T2_Menu_Share");
                return;
            case 5:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.translationHelper.openUrl("https://play.google.com/store/apps/developer?id=Example+Studio", mainActivity4);
                mainActivity4.toggleDrawer();
                mainActivity4.analyticsLogger.logEvent(mainActivity4, "T2_Menu_More_Apps");
                return;
            case 6:
                MainActivity mainActivity5 = this.activity;
                TranslationUiHelper translationUiHelper2 = mainActivity5.translationHelper;
                // Same store link without the message, opened rather than shared.
                String stringBuilder2 = StringUtils.startBuilder("https://play.google.com/store/apps/details?id=").append(mainActivity5.getPackageName()).toString();
                translationUiHelper2.openUrl(stringBuilder2, mainActivity5);
                mainActivity5.toggleDrawer();
                mainActivity5.analyticsLogger.logEvent(mainActivity5, "T2_Menu_Check_For_Updates");
                return;
            // Identical to action 6 of MainMenuClickListener.
            default:
                MainActivity mainActivity6 = this.activity;
                Objects.requireNonNull(mainActivity6);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                mainActivity6.translationHelper.resetPlaybackViews(mainActivity6.progressParent, mainActivity6.progressChild, mainActivity6.parentSpeechIcon, mainActivity6.parentStopIcon, mainActivity6.parentSpeechEnabled, mainActivity6.childSpeechEnabled, mainActivity6.childSpeechIcon, mainActivity6.childStopIcon, mainActivity6);
                mainActivity6.translationHelper.stopSpeech(mainActivity6.textToSpeech, mainActivity6.mediaPlayer);
                return;
        }
    }
}
