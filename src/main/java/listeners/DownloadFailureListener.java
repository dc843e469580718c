/*
 * On a failed model download, removes every entry for that language from the static
 * MainActivity.downloadingModels, shows a toast and refreshes the static
 * ActivityLanguage.languageAdapter so the rows redraw. The model is read from
 * activity.downloadingModel when the failure arrives, not when the listener was made. removeMarker
 * is shared with DownloadSuccessListener.
 */
package listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;

/**
 * Drops the in-progress marker of the failed model, so its download icon shows again.
 */
public final class DownloadFailureListener implements OnFailureListener {
    public final ActivityLanguage activity;

    public DownloadFailureListener(ActivityLanguage activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        removeMarker(activity.downloadingModel.getLanguage());
        Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        ActivityLanguage.languageAdapter.notifyDataSetChanged();
    }

    static void removeMarker(String code) {
        // Walks from the end, so a removal does not shift entries not yet visited; for example,
        // codes fr, de, fr with code fr removes index 2, keeps index 1 and removes index 0.
        for (int i = MainActivity.downloadingModels.size() - 1; i >= 0; i--) {
            if (MainActivity.downloadingModels.get(i).languageCode.equals(code)) {
                MainActivity.downloadingModels.remove(i);
            }
        }
    }
}
