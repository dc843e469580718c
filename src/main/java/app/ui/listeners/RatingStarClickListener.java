/*
 * Handles a click in the rating dialog by branching on MainActivity.selectedStars. With 1 to 3
 * stars the dialog closes and a feedback email opens. With 4 or 5 it closes and the app's store
 * page opens. Any other value, such as 0 when no star was chosen, leaves the dialog open and shows
 * a toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.util.Objects;

public final class RatingStarClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Activity context;

    public RatingStarClickListener(MainActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int stars = this.activity.selectedStars;

        if (((stars == 1 || stars == 2) || stars == 3)) {
            this.activity.ratingDialog.dismiss();
            this.activity.translationHelper.sendFeedbackEmail(this.context);
            return;
        }
        if (((stars == 4 || stars == 5))) {
            this.activity.ratingDialog.dismiss();
            Objects.requireNonNull(this.activity.translationHelper);
            // The store address is a fixed prefix plus this context's package name.
            this.activity.translationHelper.openUrl("https://play.google.com/store/apps/details?id=" + this.context.getPackageName(), this.context);
        } else {
            Toast.makeText(this.context, this.activity.getString(R.string.select_star), Toast.LENGTH_SHORT).show();
        }
    }
}
