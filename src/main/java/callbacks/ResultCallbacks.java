/*
 * Reads an image picked by a result, shows it and runs text recognition on it, closing the owning
 * camera screen only when text is found. Every failure shows a toast and leaves the screen open.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.common.InputImage;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites.ActivityCamera;

import java.io.InputStream;

/**
 * Activity results by kind. 25: the camera's crop result; the cropped image is shown and read by
 * text recognition, and recognised text goes back to the caller as "recWord".
 */
public final class ResultCallbacks implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ResultCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The cast requires owner to be an ActivityCamera; anything else throws
        // ClassCastException.
        ActivityCamera camera = (ActivityCamera) this.owner;
        Uri uri = result.getData() != null ? result.getData().getData() : null;
        // A cancelled result or a missing Uri returns without any toast.
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        Bitmap bitmap;
        // The stream is closed by try-with-resources. An open error and an undecodable image both
        // end as a null bitmap.
        try (InputStream in = camera.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(camera, R.string.recognition_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        camera.getCroppedImage().setImageBitmap(bitmap);
        // Rotation 0 hands the bitmap to the recognizer unturned.
        camera.getTextRecognizer().process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(text -> {
                    // Whitespace-only text counts as none, so the screen stays open.
                    if (text.getText().trim().isEmpty()) {
                        Toast.makeText(camera, R.string.no_text_found, Toast.LENGTH_SHORT).show();
                    } else {
                        // The untrimmed recognised text is returned.
                        camera.setResult(Activity.RESULT_OK, new Intent().putExtra("recWord", text.getText()));
                        camera.finish();
                    }
                })
                .addOnFailureListener(e ->
                        Toast.makeText(camera, R.string.recognition_failed, Toast.LENGTH_SHORT).show());
    }
}
