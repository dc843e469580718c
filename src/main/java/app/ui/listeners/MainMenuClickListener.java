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

/**
 * Dispatches one main-screen button by the action code fixed at construction: 0 share, 1
 * conversation, 2 camera, 3 feedback, 4 privacy, 5 favourites, 6 stop speech. Any other value
 * copies the input text.
 */
public final class MainMenuClickListener implements View.OnClickListener {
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
                MainActivity mainActivity = this.activity;
                // Fails fast with NullPointerException if the listener was built without an
                // activity.
                Objects.requireNonNull(mainActivity);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                // The shared static flag is cleared right after the check, so a second tap before
                // it is re-enabled is dropped on every guarded action.
                MainActivity.disableClicksBriefly();
                // Empty input only shows a short toast (duration 0 is Toast.LENGTH_SHORT), and
                // nothing is shared.
                if (!mainActivity.parentInput.getText().toString().isEmpty()) {
                    mainActivity.translationHelper.shareText(mainActivity.parentInput.getText().toString(), mainActivity);
                    return;
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.something_share), 0).show();
                    return;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                Objects.requireNonNull(mainActivity2);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // Conversation needs a concrete source language, so the "detect" code stops here
                // with a toast instead of opening the screen.
                if (!mainActivity2.parentLangCode.equals("detect")) {
                    Intent intent2 = new Intent(mainActivity2, ActivityConversation.class);
                    // Language extras are attached only when both headings show text. Otherwise
                    // the conversation screen still opens, but with no extras.
                    if (!mainActivity2.parentHeading.getText().toString().matches("") && !mainActivity2.childHeading.getText().toString().matches("")) {
                        intent2.putExtra("parentLangName", mainActivity2.parentLangName);
                        intent2.putExtra("parentLangCode", mainActivity2.parentLangCode);
                        intent2.putExtra("parentLangSpeech", mainActivity2.parentSpeechEnabled);
                        intent2.putExtra("childLangName", mainActivity2.childLangName);
                        intent2.putExtra("childLangCode", mainActivity2.childLangCode);
                        intent2.putExtra("childLangSpeech", mainActivity2.childSpeechEnabled);
                    }
                    mainActivity2.swapLangLauncher.launch(intent2);
                    return;
                }
                Toast.makeText(mainActivity2, "Speech input isn't available for the selected language (Detect language)", 0).show();
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Objects.requireNonNull(mainActivity3);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // The tag must be set before AdLauncher.launch, which receives only the activity.
                mainActivity3.pendingTag = "Camera";
                AdLauncher.launch(mainActivity3);
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                // Actions 3 and 4 skip the click guard, so repeated taps each fire.
                mainActivity4.translationHelper.sendFeedbackEmail(mainActivity4);
                mainActivity4.toggleDrawer();
                mainActivity4.analyticsLogger.logEvent(mainActivity4, "T2_Menu_Feedback");
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.translationHelper.openUrl("https://sites.google.com/view/example-policy", mainActivity5);
                mainActivity5.toggleDrawer();
                mainActivity5.analyticsLogger.logEvent(mainActivity5, "T2_Menu_Privacy");
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                Objects.requireNonNull(mainActivity6);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                Intent intent4 = new Intent(mainActivity6, ActivityFavourite.class);
                mainActivity6.favLauncher.launch(intent4);
                mainActivity6.analyticsLogger.logEvent(mainActivity6, "T2_fav");
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                Objects.requireNonNull(mainActivity7);
                if (!MainActivity.clicksEnabled) {
                    return;
                }
                MainActivity.disableClicksBriefly();
                // Playback views for both sides are reset first, then text-to-speech and the media
                // player are stopped.
                mainActivity7.translationHelper.resetPlaybackViews(mainActivity7.progressParent, mainActivity7.progressChild, mainActivity7.parentSpeechIcon, mainActivity7.parentStopIcon, mainActivity7.parentSpeechEnabled, mainActivity7.childSpeechEnabled, mainActivity7.childSpeechIcon, mainActivity7.childStopIcon, mainActivity7);
                mainActivity7.translationHelper.stopSpeech(mainActivity7.textToSpeech, mainActivity7.mediaPlayer);
                return;
            default:
                MainActivity mainActivity8 = this.activity;
                // Copy follows the same rule as share: empty input gets a toast instead.
                if (!mainActivity8.parentInput.getText().toString().isEmpty()) {
                    String obj2 = mainActivity8.parentInput.getText().toString();
                    mainActivity8.translationHelper.copyToClipboard(obj2, mainActivity8);
                    return;
                }
                Toast.makeText(mainActivity8, mainActivity8.getString(R.string.something_copy), 0).show();
                return;
        }
    }
}
