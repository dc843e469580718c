/*
 * Counterpart to CameraClickListener for the other five camera-screen controls, again chosen by
 * kind. Both the gallery button and a finished capture open CropImageActivity through
 * galleryLauncher; the capture passes its saved file as the intent's data. The permission dialog's
 * Allow either asks for the camera permission again or, once LanguagePrefs counts more than two,
 * opens the app's system settings page through settingsLauncher. CameraResultCallback treats the
 * return from that page as a cue to ask again. Swapping exchanges the two language sides both on
 * screen and in LanguagePrefs.
 */
package listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper.CropImageActivity;

import java.io.File;

import app.services.LanguagePrefs;

/**
 * Camera screen clicks: 0 second-language heading, 1 gallery, 2 capture, 3 swap, 4 the permission
 * dialog's "Allow".
 */
public final class CameraControlListener implements View.OnClickListener {
    public final ActivityCamera activity;
    public final int kind;

    public CameraControlListener(ActivityCamera activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityCamera camera = this.activity;
        switch (this.kind) {
            case 0:
                // Same chooser as the first heading, with false marking the second side.
                CameraClickListener.chooseLanguage(camera, false, camera.getChildLangName());
                return;
            case 1:
                // Started without an image, the crop screen lets the user pick one first.
                camera.getGalleryLauncher().launch(new Intent(camera, CropImageActivity.class));
                return;
            case 2:
                capture(camera);
                return;
            case 3:
                swap(camera);
                return;
            default:
                camera.getPermissionDialog().dismiss();
                // From a count of 3 upward the user is sent to the app's settings page instead of
                // the permission prompt.
                if (LanguagePrefs.getInstance(camera).getPermissionCount() > 2) {
                    camera.getSettingsLauncher().launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", camera.getPackageName(), null)));
                } else {
                    camera.getPermissionLauncher().launch(Manifest.permission.CAMERA);
                }
        }
    }

    private static void capture(ActivityCamera camera) {
        ImageCapture imageCapture = camera.getImageCapture();
        // Both the bound camera and the capture use case must exist; otherwise a toast shows and
        // no picture is taken.
        if (camera.getCamera() == null || imageCapture == null) {
            Toast.makeText(camera, R.string.camera_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // A fixed name in the cache directory, so each capture overwrites the previous file.
        File photo = new File(camera.getCacheDir(), "capture.jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photo).build(),
                ContextCompat.getMainExecutor(camera), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        // Same launcher as the gallery button, so both paths return through one
                        // result handler.
                        camera.getGalleryLauncher().launch(new Intent(camera, CropImageActivity.class)
                                .setData(Uri.fromFile(photo)));
                    }

                    @Override
                    public void onError(ImageCaptureException e) {
                        Toast.makeText(camera, R.string.camera_not_ready, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static void swap(ActivityCamera camera) {
        // Temporaries hold the first side while the second side is copied over it.
        String name = camera.getParentLangName();
        String code = camera.getParentLangCode();
        boolean flag = camera.getParentLangFlag();
        camera.setParentLangName(camera.getChildLangName());
        camera.setParentLangCode(camera.getChildLangCode());
        camera.setParentLangFlag(camera.getChildLangFlag());
        camera.setChildLangName(name);
        camera.setChildLangCode(code);
        camera.setChildLangFlag(flag);
        // Underscores in stored names are displayed as spaces.
        camera.getParentLangText().setText(camera.getParentLangName().replace("_", " "));
        camera.getChildLangText().setText(camera.getChildLangName().replace("_", " "));
        LanguagePrefs prefs = LanguagePrefs.getInstance(camera);
        // Saved after the swap, so the stored headings match what is shown; the flag goes in as
        // the speech value and the download value is always "true".
        prefs.saveFirstLanguageHeading(camera.getParentLangName(), camera.getParentLangCode(),
                String.valueOf(camera.getParentLangFlag()), "true");
        prefs.saveSecondLanguageHeading(camera.getChildLangName(), camera.getChildLangCode(),
                String.valueOf(camera.getChildLangFlag()), "true");
    }
}
