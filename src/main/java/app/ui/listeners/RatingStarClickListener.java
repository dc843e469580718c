package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.services.TranslationUiHelper;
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
        int i = this.activity.selectedStars;

        // Ratings 1 to 3 go to the feedback email, and 4 or 5 go to the store page. Both close the
        // dialog first.
        if (((i == 1 || i == 2) || i == 3)) {
            this.activity.ratingDialog.dismiss();
            this.activity.translationHelper.sendFeedbackEmail(this.context);
            return;
        }
        if (((i == 4 || i == 5))) {
            this.activity.ratingDialog.dismiss();
            TranslationUiHelper translationUiHelper = this.activity.translationHelper;
            Activity ctx = this.context;
            Objects.requireNonNull(translationUiHelper);
            translationUiHelper.openUrl("https://play.google.com/store/apps/details?id=" + ctx.getPackageName(), ctx);
        } else {
            Toast.makeText(this.context, this.activity.getString(R.string.select_star), 0).show();
        }
    }
}
