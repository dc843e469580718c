/*
 * Handles a click on the rating dialog's exit button. The dialog is always dismissed, and the task
 * is finished only when MainActivity.exitDialogShown is true.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Activity context;

    public ExitDialogClickListener(MainActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        boolean exitDialogShown = this.activity.exitDialogShown;
        this.activity.ratingDialog.dismiss();
        if (exitDialogShown) {
            // finishAffinity ends this activity and those below it in the same task, and finish
            // then ends the current activity.
            this.context.finishAffinity();
            this.context.finish();
        }
    }
}
