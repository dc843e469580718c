/*
 * Maps drawer menu clicks to actions on MainActivity, with one fixed action code per listener, set
 * at construction. Codes 1, 2 and the default check the static clicksEnabled gate and call
 * disableClicksBriefly before acting. Codes 0 and 3 to 6 run at once, toggle the drawer and log an
 * analytics event. Codes 1 and 2 start another screen without toggling the drawer.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityDictionary;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityPhrasesList;
import app.util.StringUtils;

import java.util.Objects;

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
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_Rate_Us");
                // Clearing exitDialogShown means ExitDialogClickListener only dismisses the
                // dialog, instead of finishing the task, when it is opened from this menu.
                this.activity.exitDialogShown = false;
                this.activity.ratingDialog.show();
                // The exit button is relabelled with the cancel string to match that dismiss-only
                // behaviour.
                this.activity.exitText.setText(this.activity.getString(R.string.cancel));
                this.activity.toggleDrawer();
                return;
            case 1:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // Started with plain startActivity, so no result comes back to MainActivity.
                this.activity.startActivity(new Intent(this.activity, ActivityPhrasesList.class));
                return;
            case 2:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                this.activity.startActivity(new Intent(this.activity, ActivityDictionary.class));
                return;
            case 3:
                // The keyboard is hidden before the drawer is toggled.
                this.activity.translationHelper.hideKeyboard(this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Btn_Home_Menu");
                return;
            case 4:
                // The share message is fixed text followed by this app's package name, sent
                // through the same shareText path as the main menu.
                String shareMessage = StringUtils.startBuilder("I'm using the best translator. Install it now!\nhttps://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString();
                this.activity.translationHelper.shareText(shareMessage, this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_Share");
                return;
            case 5:
                this.activity.translationHelper.openUrl("https://play.google.com/store/apps/developer?id=Example+Studio", this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_More_Apps");
                return;
            case 6:
                // Built like the rating listener's store address: the fixed prefix plus
                // getPackageName().
                String storeLink = StringUtils.startBuilder("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString();
                this.activity.translationHelper.openUrl(storeLink, this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_Check_For_Updates");
                return;
            // Any code outside 0 to 6 stops playback and resets the speech views, like action 6 in
            // MainMenuClickListener, and is also gated.
            default:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                this.activity.translationHelper.resetPlaybackViews(this.activity.progressParent, this.activity.progressChild, this.activity.parentSpeechIcon, this.activity.parentStopIcon, this.activity.parentSpeechEnabled, this.activity.childSpeechEnabled, this.activity.childSpeechIcon, this.activity.childStopIcon, this.activity);
                this.activity.translationHelper.stopSpeech(this.activity.textToSpeech, this.activity.mediaPlayer);
                return;
        }
    }
}
