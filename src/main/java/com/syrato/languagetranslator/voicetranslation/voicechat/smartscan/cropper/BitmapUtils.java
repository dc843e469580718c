package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts, turns, resizes and saves the bitmaps for CropBitmapTask. Crop points are the four corners
 * of the crop window, x and y in turn, in pixels of the unturned image.
 */
public final class BitmapUtils {

    /**
     * Reads the image at uri, halved as often as the crop stays at least reqWidth x reqHeight, and
     * crops it. orgWidth/orgHeight are the image's full size, in which the points are given.
     */
    public static CropData cropBitmap(
            Context context,
            Uri uri,
            float[] points,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically) throws IOException {
        Rect rect = getRectFromPoints(points, orgWidth, orgHeight);
        int sampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && rect.width() / (sampleSize * 2) >= reqWidth
                && rect.height() / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap image;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in, null, options);
        }
        if (image == null) {
            throw new IOException("Cannot read an image from " + uri);
        }
        float[] scaled = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            scaled[i] = points[i] * (i % 2 == 0
                    ? image.getWidth() / (float) orgWidth
                    : image.getHeight() / (float) orgHeight);
        }
        Bitmap cropped = cropBitmapObject(image, scaled, degreesRotated, fixAspectRatio,
                aspectRatioX, aspectRatioY, flipHorizontally, flipVertically).bitmap;
        image.recycle();
        return new CropData(cropped, sampleSize);
    }

    /**
     * Cuts the points' bounding rectangle out of bitmap, then turns and flips it. The result is
     * always a new bitmap. The crop window has no fixed ratio, so the aspect arguments pass unused.
     */
    public static CropData cropBitmapObject(
            Bitmap bitmap,
            float[] points,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            boolean flipHorizontally,
            boolean flipVertically) {
        Rect rect = getRectFromPoints(points, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(
                bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        // createBitmap hands back the source itself for a whole, unturned crop; the task recycles it.
        if (result == bitmap) {
            result = bitmap.copy(bitmap.getConfig(), false);
        }
        return new CropData(result, 1);
    }

    /**
     * options is the unboxed size option: 1 none, 2 sampling (done while reading), 3 shrink to fit
     * inside reqWidth x reqHeight, 4 scale to fit inside, 5 exactly reqWidth x reqHeight.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, int options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options < 3) {
            return bitmap;
        }
        float scale = Math.max(
                bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
        Bitmap resized;
        if (options == 5) {
            resized = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        } else if (scale > 1 || options == 4) {
            resized = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / scale),
                    Math.round(bitmap.getHeight() / scale), true);
        } else {
            return bitmap;
        }
        if (resized != bitmap) {
            bitmap.recycle();
        }
        return resized;
    }

    public static void writeBitmapToUri(
            Context context,
            Bitmap bitmap,
            Uri uri,
            Bitmap.CompressFormat compressFormat,
            int compressQuality) throws IOException {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(compressFormat, compressQuality, out);
        }
    }

    /**
     * The points' bounding rectangle, rounded and kept inside width x height.
     */
    private static Rect getRectFromPoints(float[] points, int width, int height) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        return new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
    }

    /**
     * A cropped bitmap and the sample size its source was read at.
     */
    public static final class CropData {

        public final Bitmap bitmap;

        public final int sampleSize;

        CropData(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }
}
