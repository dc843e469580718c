package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.io.File;

/**
 * The crop screen. It crops the image given as the Intent's data; started without one, it first
 * lets the user pick an image. On Crop it returns RESULT_OK with the cropped JPEG's Uri as the
 * result's data; a failed read or crop returns RESULT_FIRST_USER, a cancelled pick RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity implements CropImageView.OnCropCompleteListener {

    CropImageView cropImageView;

    final ActivityResultLauncher<String> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::showImage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.cropCompleteListener = this;
        findViewById(R.id.btnCrop).setOnClickListener(v -> cropImageView.startCropWorkerTask(
                0, 0, 1, Uri.fromFile(new File(getCacheDir(), "cropped.jpg")),
                Bitmap.CompressFormat.JPEG, 90));
        if (getIntent().getData() != null) {
            showImage(getIntent().getData());
        } else if (savedInstanceState == null) {
            pickLauncher.launch("image/*");
        }
    }

    void showImage(Uri uri) {
        if (uri == null) {
            // The pick was cancelled.
            finish();
            return;
        }
        try {
            cropImageView.setImageUri(uri);
        } catch (Exception e) {
            onCropComplete(null, e, 1);
        }
    }

    public void onCropComplete(Uri uri, Exception error, int sampleSize) {
        if (error != null) {
            error.printStackTrace();
        }
        setResult(error == null ? RESULT_OK : RESULT_FIRST_USER, new Intent().setData(uri));
        finish();
    }
}
