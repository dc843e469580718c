/*
 * Sets the static TranslationUiHelper.enabled back to true once the download Task completes. Play
 * services call completion listeners on both success and failure, so this runs alongside
 * DownloadSuccessListener or DownloadFailureListener.
 */
package listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;

import app.services.TranslationUiHelper;

/**
 * Runs after success or failure and releases the single-download lock.
 */
public final class DownloadCompleteListener implements OnCompleteListener<Void> {
    public final ActivityLanguage activity;

    public DownloadCompleteListener(ActivityLanguage activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        TranslationUiHelper.enabled = true;
    }
}
