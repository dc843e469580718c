/*
 * Handles what comes back to ActivityCamera through settingsLauncher, telling the two cases apart
 * only by whether the returned intent carries ViewLangCode. A language choice is saved to
 * LanguagePrefs for the side named by isFirstLang, and that side is then reloaded. Anything else
 * asks for the camera permission.
 */
package listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;

import app.services.LanguagePrefs;

/**
 * Results for settingsLauncher (kind 1): a language chooser's choice is saved as that side's
 * heading; the return from the app's settings asks for the camera again.
 */
public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityCamera activity;
    public final int kind;

    public CameraResultCallback(ActivityCamera activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityCamera camera = this.activity;
        Intent data = result.getData();
        // Any result lacking ViewLangCode, from whichever screen, takes this path.
        if (data == null || data.getStringExtra("ViewLangCode") == null) {
            camera.requestCameraPermission();
            return;
        }
        String name = data.getStringExtra("ViewLangName");
        String code = data.getStringExtra("ViewLangCode");
        // String.valueOf turns a missing extra into the string "null" rather than a null
        // reference.
        String speech = String.valueOf(data.getStringExtra("isSpeech"));
        String download = String.valueOf(data.getStringExtra("isDownload"));
        LanguagePrefs prefs = LanguagePrefs.getInstance(camera);
        // A result without isFirstLang counts as the first side.
        if (data.getBooleanExtra("isFirstLang", true)) {
            prefs.saveFirstLanguageHeading(name, code, speech, download);
            // Reloads after saving, so the screen picks up the new values.
            camera.loadParentLanguage();
        } else {
            prefs.saveSecondLanguageHeading(name, code, speech, download);
            camera.loadChildLanguage();
        }
    }
}
