/*
 * Decodes an image from a Uri, possibly at reduced size, and shows it through one Matrix that
 * turns it by its EXIF angle and fits it centred in the view. The crop window is kept in the
 * decoded bitmap's unturned pixels. Touches are mapped back through the inverse matrix, so
 * dragging edits the window in bitmap pixels, and dispatchDraw maps the window forward to draw the
 * shade and frame. Touch and drawing do nothing until setImageUri has loaded a bitmap. Cropping
 * scales the window up to full-size pixels and runs a CropBitmapTask, either on the Uri or on the
 * shown bitmap.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image to crop, turned upright and fitted in the view, under a crop window the user
 * drags by a corner (resize) or by its inside (move). The window starts on the whole image.
 */
public class CropImageView extends FrameLayout {

    /**
     * Marks the screen that gets the crop; CropBitmapTask calls it as CropImageActivity.
     */
    public interface OnCropCompleteListener {
    }

    /**
     * Set when a crop starts; updateProgressBarVisibility shows the spinner while it is non-null.
     */
    public CropBitmapTask croppingTask;

    public OnCropCompleteListener cropCompleteListener;

    /**
     * Child drawn with ScaleType.MATRIX, so its placement comes only from matrix.
     */
    private final ImageView imageView;

    private final ProgressBar progressBar;

    /**
     * White 2dp stroke drawn along the window's edge.
     */
    private final Paint framePaint = new Paint();

    /**
     * Translucent black laid over the image outside the window.
     */
    private final Paint shadePaint = new Paint();

    /**
     * Maps the shown bitmap's pixels to the view, and back.
     */
    private final Matrix matrix = new Matrix();

    /**
     * Inverse of matrix, recomputed with it; turns view touch points into bitmap pixels.
     */
    private final Matrix inverse = new Matrix();

    /**
     * The crop window in pixels of the shown bitmap.
     */
    private final RectF window = new RectF();

    /**
     * 24dp in pixels; a corner is grabbed when a touch lands this close to it on screen.
     */
    private final float touchRadius;

    /**
     * As decoded, possibly downsampled and not yet turned; null until setImageUri succeeds.
     */
    private Bitmap bitmap;

    /**
     * Source of the full-size re-read when the shown bitmap was sampled down.
     */
    private Uri imageUri;

    /**
     * The power-of-two sample size used by setImageUri; above 1 the crop is redone from imageUri.
     */
    private int loadedSampleSize = 1;

    /**
     * EXIF rotation in degrees, applied only through matrix, never to the bitmap's pixels.
     */
    private int degreesRotated;

    /**
     * Full-size width and height from the bounds decode, before any sampling or turning.
     */
    private int orgWidth;

    private int orgHeight;

    /**
     * 0-3 the corner dragged (left-top, right-top, right-bottom, left-bottom), 4 the whole window.
     */
    private int dragged = -1;

    /**
     * Previous touch position in bitmap pixels, from which moveHandle takes the window's offset.
     */
    private float lastX;

    private float lastY;

    /**
     * Builds the image child and a hidden centred spinner, and sets touch reach and stroke width
     * from the screen density.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 3 this is 72 pixels.
        touchRadius = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    /**
     * Shows the image at uri: read at a power-of-two fraction when it is larger than the screen,
     * and turned as its EXIF orientation says.
     */
    public void setImageUri(Uri uri) throws IOException {
        // The stream is opened three times, once for the size, once for the pixels and once for
        // EXIF, each closed by try-with-resources.
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The larger screen side bounds the decoded image's larger side.
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sampleSize = 1;
        // Doubles the sample size until the larger side fits. Example: a 4000 by 3000 image on a
        // 1080 by 2340 screen gives 4000 > 2340, so 2; then 4000 / 2 = 2000 fits, leaving
        // sampleSize 2 and a bitmap near 2000 by 1500.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        // Kept at full size; getCropPoints scales the window up by orgWidth over the bitmap's
        // width.
        orgWidth = options.outWidth;
        orgHeight = options.outHeight;
        // A fresh Options drops inJustDecodeBounds, so this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A stream BitmapFactory cannot decode yields null, reported here as IOException.
        if (bitmap == null) {
            throw new IOException("Cannot read an image from " + uri);
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            // getRotationDegrees gives 0, 90, 180 or 270.
            degreesRotated = new ExifInterface(in).getRotationDegrees();
        }
        imageUri = uri;
        loadedSampleSize = sampleSize;
        // A new image starts with the window on the whole bitmap.
        window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
        // Before layout the view size is 0; onSizeChanged reruns this once the size is known.
        updateImageMatrix();
    }

    /**
     * Crops in the background and hands the result to cropCompleteListener. A bitmap read smaller
     * than the image is cropped again from its Uri at full size, else the shown bitmap is cropped.
     */
    public void startCropWorkerTask(int reqWidth, int reqHeight, int options, Uri saveUri,
                                    Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality) {
        // Both branches pass getCropPoints in full-size pixels. With sample size 1 the bitmap is
        // already full size, so those points index it directly. A sampled bitmap has fewer pixels
        // than the points address, so the task reads imageUri with orgWidth and orgHeight instead.
        croppingTask = loadedSampleSize > 1
                ? new CropBitmapTask(this, imageUri, getCropPoints(), degreesRotated, orgWidth,
                orgHeight, false, 1, 1, reqWidth, reqHeight, false, false, options, saveUri,
                saveCompressFormat, saveCompressQuality)
                : new CropBitmapTask(this, bitmap, getCropPoints(), degreesRotated, false, 1, 1,
                reqWidth, reqHeight, false, false, options, saveUri, saveCompressFormat,
                saveCompressQuality);
        croppingTask.execute();
        // The task is now set, so this shows the spinner.
        updateProgressBarVisibility();
    }

    public void updateProgressBarVisibility() {
        progressBar.setVisibility(croppingTask != null ? VISIBLE : GONE);
    }

    /**
     * The window's corners in pixels of the full-size, unturned image.
     */
    public float[] getCropPoints() {
        // Ratio of full-size to decoded pixels: for example 4000 / 2000 = 2, so a window left of
        // 100 becomes 200.
        float sx = orgWidth / (float) bitmap.getWidth();
        float sy = orgHeight / (float) bitmap.getHeight();
        // Corners run clockwise from left-top as x, y pairs, in the same order as the dragged
        // numbers 0 to 3.
        return new float[]{
                window.left * sx, window.top * sy,
                window.right * sx, window.top * sy,
                window.right * sx, window.bottom * sy,
                window.left * sx, window.bottom * sy};
    }

    public Rect getCropRect() {
        float[] points = getCropPoints();
        // Takes left-top (indexes 0 and 1) and right-bottom (indexes 4 and 5), rounded to whole
        // pixels.
        return new Rect(Math.round(points[0]), Math.round(points[1]),
                Math.round(points[4]), Math.round(points[5]));
    }

    /**
     * The full image in unturned full-size pixels, the same space as getCropPoints.
     */
    public Rect getWholeImageRect() {
        return new Rect(0, 0, orgWidth, orgHeight);
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    /**
     * Refits the image whenever the view's size changes, including the first layout.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    private void updateImageMatrix() {
        if (bitmap == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Rotates about the origin, so the mapped bounds may go negative; for example, a 2000 by
        // 1500 bitmap at 90 degrees becomes (-1500, 0, 0, 2000).
        matrix.setRotate(degreesRotated);
        matrix.mapRect(bounds);
        Matrix fit = new Matrix();
        // Scales the turned box uniformly into the view and centres it. For that box in a 1080 by
        // 1920 view the scale is min(1080/1500, 1920/2000) = 0.72, giving 1080 by 1440 placed 240
        // down.
        fit.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies fit after the rotation, so the fit sees the turned box.
        matrix.postConcat(fit);
        // Kept in step with matrix, so touches map back with the current fit.
        matrix.invert(inverse);
        imageView.setImageMatrix(matrix);
        invalidate();
    }

    /**
     * Draws after the children, so the shade and frame sit above the image.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap != null) {
            RectF shown = new RectF(window);
            // With rotations in 90-degree steps, the mapped window stays an exact rectangle.
            matrix.mapRect(shown);
            Path shade = new Path();
            // Even-odd fill leaves the inner rectangle as a hole, shading only outside the window.
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.addRect(shown, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
            canvas.drawRect(shown, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Touch point in bitmap pixels, used for moving; the raw view point is used for picking.
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks in view pixels, so touchRadius is measured on screen whatever the image's
                // scale.
                dragged = pickHandle(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Runs before lastX and lastY change, so the move uses the offset from the
                // previous event.
                moveHandle(point[0], point[1]);
                break;
            // Up, cancel and any other action end the drag.
            default:
                dragged = -1;
        }
        // Updated on every event, down included, so the first move is measured from the touch-down
        // point.
        lastX = point[0];
        lastY = point[1];
        invalidate();
        // Claims every event while an image is shown, so later moves arrive even when the touch
        // started outside the window.
        return true;
    }

    /**
     * The corner within touch reach of the view point, else 4 inside the window, else -1.
     */
    private int pickHandle(float x, float y) {
        // Corners in the same clockwise order as the crop points, then mapped into view pixels.
        float[] corners = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        matrix.mapPoints(corners);
        // Corners are tested first, in order 0 to 3, so a touch near a corner resizes rather than
        // moves; the first corner within reach wins.
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(corners[2 * i] - x, corners[2 * i + 1] - y) <= touchRadius) {
                return i;
            }
        }
        RectF shown = new RectF(window);
        matrix.mapRect(shown);
        return shown.contains(x, y) ? 4 : -1;
    }

    /**
     * Moves the dragged corner or window to the bitmap point, keeping it on the image and the
     * window at least a tenth of the image's shorter side.
     */
    private void moveHandle(float x, float y) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // For example, a 2000 by 1500 bitmap gives a minimum side of 150.
        float min = Math.min(width, height) / 10;
        if (dragged == 4) {
            // The offset is clamped so no edge leaves the bitmap: with left at 10, a step of -30
            // becomes -10.
            window.offset(clamp(x - lastX, -window.left, width - window.right),
                    clamp(y - lastY, -window.top, height - window.bottom));
        } else if (dragged >= 0) {
            // Corners 0 and 3 own the left edge and 1 and 2 the right; corners 0 and 1 own the top
            // and 2 and 3 the bottom.
            if (dragged == 0 || dragged == 3) {
                // The left edge stays at or above 0 and at least min short of the right edge.
                window.left = clamp(x, 0, window.right - min);
            } else {
                window.right = clamp(x, window.left + min, width);
            }
            if (dragged < 2) {
                window.top = clamp(y, 0, window.bottom - min);
            } else {
                window.bottom = clamp(y, window.top + min, height);
            }
        }
    }

    /**
     * When low exceeds high the result is low, since max is taken last.
     */
    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
