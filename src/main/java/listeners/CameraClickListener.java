/*
 * One listener class serves five camera-screen controls, with kind fixed at construction choosing
 * the action; all the state it reads or changes lives on ActivityCamera. The language headings go
 * through chooseLanguage, which CameraControlListener shares, and the choice comes back through
 * settingsLauncher to CameraResultCallback. The flash toggle keeps the torch, its icon and the
 * isFlashOff flag in step.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.camera.core.Camera;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityLanguage;

/**
 * Camera screen clicks: 0 first-language heading, 1 flash, 2 back, 3 feedback, 4 the permission
 * dialog's "Don't allow".
 */
public final class CameraClickListener implements View.OnClickListener {
    public final ActivityCamera activity;
    public final int kind;

    public CameraClickListener(ActivityCamera activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Opens the language chooser for one side; the result comes back through settingsLauncher. */
    static void chooseLanguage(ActivityCamera activity, boolean isFirstLang, String langName) {
        Intent intent = new Intent(activity, ActivityLanguage.class);
        intent.putExtra("isFirstLang", isFirstLang);
        intent.putExtra("isFrom", "camera");
        intent.putExtra("langName", langName);
        activity.getSettingsLauncher().launch(intent);
    }

    @Override
    public final void onClick(View view) {
        ActivityCamera camera = this.activity;
        switch (this.kind) {
            case 0:
                chooseLanguage(camera, true, camera.getParentLangName());
                return;
            case 1:
                Camera bound = camera.getCamera();
                // Without a bound camera or a flash unit, the tap does nothing.
                if (bound != null && bound.getCameraInfo().hasFlashUnit()) {
                    // isFlashOff still holds the old value here: off means turn the torch on; the
                    // icon and flag then flip to match.
                    bound.getCameraControl().enableTorch(camera.isFlashOff());
                    camera.getFlashButton().setImageResource(camera.isFlashOff()
                            ? R.drawable.ic_round_flash_on : R.drawable.ic_round_flash_off);
                    camera.setFlashOff(!camera.isFlashOff());
                }
                return;
            case 2:
                camera.finish();
                return;
            case 3:
                camera.getUiHelper().sendFeedbackEmail(camera);
                return;
            // Any kind outside 0 to 3 takes this path.
            default:
                camera.getPermissionDialog().dismiss();
                camera.finish();
        }
    }
}
