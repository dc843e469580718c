/*
 * Crops an image off the UI thread for CropImageView and hands the outcome back on the UI thread.
 * One constructor takes an in-memory Bitmap; the other takes a source Uri plus its original size.
 * doInBackground picks the BitmapUtils path from whichever source is set, resizes the crop, and
 * either returns the Bitmap or writes it to outputUri. Results and errors are packed in
 * CropResult, and onPostExecute clears the view's croppingTask, updates its progress bar and
 * notifies the listener.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public final class CropBitmapTask extends AsyncTask<Void, Void, CropBitmapTask.CropResult> {

    /**
     * Held weakly so the task does not keep the view alive; onPostExecute skips delivery if the
     * view has been collected.
     */
    public final WeakReference<CropImageView> viewRef;

    /**
     * The view's context, taken at construction and used by the Uri crop and the Uri write in the
     * background.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public final Bitmap bitmap;

    /**
     * Passed unchanged to BitmapUtils in both crop paths.
     */
    public final float[] cropPoints;

    public final int degreesRotated;

    /**
     * The original size is set only by the Uri constructor. The Bitmap constructor leaves it at 0,
     * and the Bitmap path does not pass it on.
     */
    public final int orgWidth;

    public final boolean fixAspectRatio;

    public final int aspectRatioX;

    public final int aspectRatioY;

    public final int reqWidth;

    public final int reqHeight;

    public final boolean flipHorizontally;

    public final boolean flipVertically;

    public final Uri sourceUri;

    /**
     * options, reqWidth and reqHeight go to BitmapUtils.resizeBitmap after either crop path.
     */
    public final int options;

    /**
     * When non-null, the crop is written here and the Bitmap is recycled. When null, the Bitmap
     * itself is returned.
     */
    public final Uri outputUri;

    public final Bitmap.CompressFormat compressFormat;

    public final int compressQuality;

    public final int orgHeight;

    /**
     * Bitmap source: sourceUri is set to null, so doInBackground takes the cropBitmapObject
     * branch.
     */
    public CropBitmapTask(
            CropImageView cropImageView,
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            int options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        viewRef = new WeakReference<>(cropImageView);
        context = cropImageView.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        sourceUri = null;
        this.degreesRotated = degreesRotated;
        orgWidth = 0;
        orgHeight = 0;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        outputUri = saveUri;
        compressFormat = saveCompressFormat;
        compressQuality = saveCompressQuality;
    }

    /**
     * Uri source: bitmap is null, and doInBackground checks the Uri first.
     */
    public CropBitmapTask(
            CropImageView cropImageView,
            Uri sourceUri,
            float[] cropPoints,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            int options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        viewRef = new WeakReference<>(cropImageView);
        context = cropImageView.getContext();
        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        this.degreesRotated = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        outputUri = saveUri;
        compressFormat = saveCompressFormat;
        compressQuality = saveCompressQuality;
        bitmap = null;
    }

    @Override
    public final CropResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {

                BitmapUtils.CropData cropped = null;
                // The Uri path also receives the original size and the requested size; the Bitmap
                // path crops from the in-memory bitmap without them.
                if (sourceUri != null) {
                    cropped =
                            BitmapUtils.cropBitmap(
                                    context,
                                    sourceUri,
                                    cropPoints,
                                    degreesRotated,
                                    orgWidth,
                                    orgHeight,
                                    fixAspectRatio,
                                    aspectRatioX,
                                    aspectRatioY,
                                    reqWidth,
                                    reqHeight,
                                    flipHorizontally,
                                    flipVertically);
                } else if (bitmap != null) {

                    cropped =
                            BitmapUtils.cropBitmapObject(
                                    bitmap,
                                    cropPoints,
                                    degreesRotated,
                                    fixAspectRatio,
                                    aspectRatioX,
                                    aspectRatioY,
                                    flipHorizontally,
                                    flipVertically);
                } else {
                    // With neither source set, the result has no bitmap, uri or error, and
                    // sampleSize is 1.
                    return new CropResult((Bitmap) null, 1);
                }


                // The sample size reported by the crop step is carried into the result unchanged,
                // whichever output is chosen.
                Bitmap resized =
                        BitmapUtils.resizeBitmap(
                                cropped.bitmap, reqWidth, reqHeight, options);


                if (outputUri == null) {
                    return new CropResult(resized, cropped.sampleSize);
                } else {
                    // After writing, the Bitmap is recycled here because only the Uri is returned.
                    BitmapUtils.writeBitmapToUri(
                            context,
                            resized,
                            outputUri,
                            compressFormat,
                            compressQuality);
                    resized.recycle();
                    return new CropResult(outputUri, cropped.sampleSize);
                }
            }
            return null;
        } catch (Exception e) {
            return new CropResult(e);
        }
    }

    @Override
    public final void onPostExecute(CropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.croppingTask = null;
                    cropImageView.updateProgressBarVisibility();
                    CropImageView.OnCropCompleteListener listener = cropImageView.cropCompleteListener;
                    // The listener is cast to CropImageActivity, so any other listener type throws
                    // ClassCastException here. It receives the uri, the error and the sample size;
                    // a returned Bitmap is not passed to it.
                    if (listener != null) {
                        Uri uri = result.uri;
                        Exception error = result.error;
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        int bitmapSampleSize = result.sampleSize;
                        ((CropImageActivity) listener).onCropComplete(uri, error, bitmapSampleSize);
                    }
                }
            }

            // The bitmap was not handed to the view, so free it here
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * Holds at most one of bitmap, uri or error, chosen by the constructor, plus a sample size.
     * The error constructor fixes sampleSize at 1.
     */
    public static final class CropResult {

        public final Bitmap bitmap;

        public final Uri uri;

        public final Exception error;

        public final int sampleSize;

        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            uri = null;
            error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Uri uri, int sampleSize) {
            bitmap = null;
            this.uri = uri;
            error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Exception error) {
            bitmap = null;
            uri = null;
            this.error = error;
            sampleSize = 1;
        }
    }
}
