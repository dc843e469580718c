package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for ML Kit's text recognizer, whose OCR engine is native code for Android devices only
 * and cannot load on this host. It reads the image with Debian's tesseract instead: the bitmap is
 * written as a PNG to a temporary file and `tesseract FILE stdout` prints the text. The task fails
 * when tesseract fails or is missing.
 */
public final class TextRecognizer {
    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(MLTaskExecutor.workerThreadExecutor(), () -> {
            File png = File.createTempFile("recognize", ".png");
            try {
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) {
                    throw new IOException("tesseract exited with " + tesseract.exitValue());
                }
                return new Text(text.trim());
            } finally {
                png.delete();
            }
        });
    }
}
