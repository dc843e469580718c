/*
 * Routes clicks from main-screen controls to actions on MainActivity. Each listener instance
 * carries a fixed action code, chosen when it is constructed. Codes 0, 1, 2, 5 and 6 first check
 * the static MainActivity.clicksEnabled gate and call MainActivity.disableClicksBriefly, so these
 * listeners share one gate across all instances. Codes 3 and 4 and the default branch act at once.
 * The work itself is handed to the activity's translationHelper, its result launchers, AdLauncher
 * and analyticsLogger.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ads.AdLauncher;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityConversation;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityFavourite;

import java.util.Objects;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 6 have their own cases, and any other value falls
     * to the default copy action.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Fails with a NullPointerException when the listener was built without an
                // activity, before the static gate is read.
                Objects.requireNonNull(this.activity);
                // While the static gate is closed the tap is dropped with no feedback.
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                // Called before acting, so the gate is engaged even when the input turns out to be
                // empty.
                MainActivity.disableClicksBriefly();
                // Empty input only shows a short toast, and nothing is shared.
                if (!this.activity.parentInput.getText().toString().isEmpty()) {
                    this.activity.translationHelper.shareText(this.activity.parentInput.getText().toString(), this.activity);
                    return;
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.something_share), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // The conversation screen needs a concrete source language, so the "detect" code
                // shows a toast and launches nothing.
                if (!this.activity.parentLangCode.equals("detect")) {
                    Intent conversationIntent = new Intent(this.activity, ActivityConversation.class);
                    // matches("") is true only for an empty string. The six language extras are
                    // therefore added only when both headings have text; otherwise the intent
                    // still launches, but with no extras.
                    if (!this.activity.parentHeading.getText().toString().matches("") && !this.activity.childHeading.getText().toString().matches("")) {
                        conversationIntent.putExtra("parentLangName", this.activity.parentLangName);
                        conversationIntent.putExtra("parentLangCode", this.activity.parentLangCode);
                        conversationIntent.putExtra("parentLangSpeech", this.activity.parentSpeechEnabled);
                        conversationIntent.putExtra("childLangName", this.activity.childLangName);
                        conversationIntent.putExtra("childLangCode", this.activity.childLangCode);
                        conversationIntent.putExtra("childLangSpeech", this.activity.childSpeechEnabled);
                    }
                    // Launched through the activity's swapLangLauncher rather than startActivity.
                    this.activity.swapLangLauncher.launch(conversationIntent);
                    return;
                }
                Toast.makeText(this.activity, "Speech input isn't available for the selected language (Detect language)", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // pendingTag is written before AdLauncher.launch is called, leaving "Camera" on
                // the activity for whatever reads it afterwards.
                this.activity.pendingTag = "Camera";
                AdLauncher.launch(this.activity);
                return;
            case 3:
                // Feedback is not gated. The email is sent first, then the drawer is toggled and
                // the event is logged.
                this.activity.translationHelper.sendFeedbackEmail(this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_Feedback");
                return;
            case 4:
                this.activity.translationHelper.openUrl("https://sites.google.com/view/example-policy", this.activity);
                this.activity.toggleDrawer();
                this.activity.analyticsLogger.logEvent(this.activity, "T2_Menu_Privacy");
                return;
            case 5:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                Intent favouritesIntent = new Intent(this.activity, ActivityFavourite.class);
                // Favourites open through favLauncher, and the analytics event is logged after the
                // launch call.
                this.activity.favLauncher.launch(favouritesIntent);
                this.activity.analyticsLogger.logEvent(this.activity, "T2_fav");
                return;
            case 6:
                Objects.requireNonNull(this.activity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // First resets the progress views and the speech and stop icons for both panels,
                // then stops text-to-speech and media playback.
                this.activity.translationHelper.resetPlaybackViews(this.activity.progressParent, this.activity.progressChild, this.activity.parentSpeechIcon, this.activity.parentStopIcon, this.activity.parentSpeechEnabled, this.activity.childSpeechEnabled, this.activity.childSpeechIcon, this.activity.childStopIcon, this.activity);
                this.activity.translationHelper.stopSpeech(this.activity.textToSpeech, this.activity.mediaPlayer);
                return;
            default:
                // Any action code outside 0 to 6 copies the input text, ungated. Empty input only
                // shows a toast.
                if (!this.activity.parentInput.getText().toString().isEmpty()) {
                    this.activity.translationHelper.copyToClipboard(this.activity.parentInput.getText().toString(), this.activity);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getString(R.string.something_copy), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
