/*
 * When a model download succeeds, reads the language code from activity.downloadingModel as it
 * stands at that moment. It records the code once in the static downloaded list and clears its
 * progress entries through DownloadFailureListener.removeMarker. It then shows a toast and
 * refreshes ActivityLanguage.languageAdapter.
 */
package listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;

/**
 * Marks the downloading model as downloaded: its code joins MainActivity.downloadedModelCodes and its
 * in-progress markers leave MainActivity.downloadingModels.
 */
public final class DownloadSuccessListener implements OnSuccessListener<Void> {
    public final ActivityLanguage activity;

    public DownloadSuccessListener(ActivityLanguage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        String code = activity.downloadingModel.getLanguage();
        // The contains check keeps each code listed once, even if success is reported twice.
        if (!MainActivity.downloadedModelCodes.contains(code)) {
            MainActivity.downloadedModelCodes.add(code);
        }
        DownloadFailureListener.removeMarker(code);
        Toast.makeText(activity, "Downloaded", Toast.LENGTH_SHORT).show();
        // Refreshing the static adapter redraws the rows with the new download state.
        ActivityLanguage.languageAdapter.notifyDataSetChanged();
    }
}
