/*
 * Builds a PNG split into four coloured quarters, opens CropImageActivity on its file URI and
 * drags the crop window's top-left corner to the image centre, which leaves the window over the
 * bottom-right quarter. Each crop test then waits on the view's croppingTask, idles the main
 * looper and checks four things: the screen finished with RESULT_OK, it returned the expected
 * output URI, the decoded bitmap has the expected size, and its centre pixel is yellow. A third
 * test feeds a text file and expects an error result straight after setup.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    /**
     * Fill colours by index i, with column i % 2 and row i / 2: red is top-left, green top-right,
     * blue bottom-left and yellow bottom-right, the quarter every crop should keep.
     */
    private static final int[] QUARTERS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** An image of width x height in four coloured quarters, opened on the crop screen. */
    private static CropImageActivity open(int width, int height) throws Exception {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUARTERS[i]);
            // Quarter i spans half the width at column i % 2 and half the height at row i / 2; for
            // 200 x 100 and i = 3 the rect runs from (100, 50) to (200, 100).
            canvas.drawRect(i % 2 * width / 2f, i / 2 * height / 2f, (i % 2 + 1) * width / 2f, (i / 2 + 1) * height / 2f, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(Uri.fromFile(file));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // Runs whatever setup left queued on the main looper before the test reads the view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags the crop window's top-left corner to the middle of the image. */
    private static void dragCornerToMiddle(CropImageView view) {
        // The first child is taken as the ImageView; its image matrix maps drawable pixels to view
        // coordinates, which is where the touches must land.
        ImageView image = (ImageView) view.getChildAt(0);
        // In drawable pixels these are the image's top-left corner and its centre; mapPoints
        // converts them to view coordinates in place.
        float[] points = {0, 0, image.getDrawable().getIntrinsicWidth() / 2f, image.getDrawable().getIntrinsicHeight() / 2f};
        image.getImageMatrix().mapPoints(points);
        long t = SystemClock.uptimeMillis();
        // A down at the corner, a move to the centre and an up there make one drag, all with the
        // same timestamp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points[2], points[3], 0));
    }

    /** Waits for the crop, then checks the screen returned out, holding w x h pixels of the last quarter. */
    private static void assertReturnedCrop(CropImageActivity activity, Uri out, int w, int h) throws Exception {
        // croppingTask.get() waits until the crop has finished; the idle after it lets work queued
        // on the main thread run before the asserts on the result and on finishing.
        activity.cropImageView.croppingTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(out, shadowOf(activity).getResultIntent().getData());
        Bitmap cropped = BitmapFactory.decodeFile(out.getPath());
        assertEquals(w, cropped.getWidth());
        assertEquals(h, cropped.getHeight());
        // The centre pixel must be yellow; the 247 and 8 margins leave room for JPEG loss in the
        // crop button's output.
        int pixel = cropped.getPixel(w / 2, h / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 247 && Color.green(pixel) > 247 && Color.blue(pixel) < 8);
    }

    @Test
    public void cropButtonCutsTheWindowFromTheShownBitmapAndReturnsItsUri() throws Exception {
        CropImageActivity activity = open(200, 100);
        dragCornerToMiddle(activity.cropImageView);
        activity.findViewById(R.id.btnCrop).performClick();
        // The drag on a 200 x 100 image leaves the 100 x 50 bottom-right quarter, which the crop
        // button writes to cropped.jpg in the cache dir.
        assertReturnedCrop(activity, Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg")), 100, 50);
    }

    @Test
    public void imageLargerThanTheScreenIsCutFromItsUriAtFullSizeThenResizedWhenAsked() throws Exception {
        // At 1200 x 600 the quarter is 600 x 300; asking for at most 150 x 150 keeps its 2:1
        // ratio, hence the 150 x 75 expected below.
        CropImageActivity activity = open(1200, 600);
        dragCornerToMiddle(activity.cropImageView);
        Uri out = Uri.fromFile(new File(activity.getCacheDir(), "small.png"));
        activity.cropImageView.startCropWorkerTask(150, 150, 3, out, Bitmap.CompressFormat.PNG, 100);
        // A non-null sourceUri shows that the task reads the file again rather than cropping the
        // displayed bitmap.
        assertTrue(activity.cropImageView.croppingTask.sourceUri != null);
        assertReturnedCrop(activity, out, 150, 75);
    }

    @Test
    public void unreadableImageReturnsAnError() throws Exception {
        // These are text bytes that no image decoder accepts, so the screen gives up during setup
        // and no looper idling comes before the checks.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(Uri.fromFile(file));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        // RESULT_FIRST_USER is the error code this screen returns.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }
}
