/*
 * Tests the camera scanner under Robolectric with native graphics, against one back camera
 * registered before each test; CameraX is shut down after each test. The helpers share the
 * controller field: open builds the screen and waits for the camera provider, and answer finds the
 * pending permission request and returns a result for it. click, choose and crop capture the
 * screens that a tap starts and run them. settle paces every wait by sleeping and draining the
 * main looper. The tests assert on views, started intents, toasts, the bound camera and what a
 * reopened screen restores.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.services.LanguagePrefs;
import standin.StandInServer;

/** The camera scanner as a user drives it, on a phone whose one back camera has a flash unit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCameraTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the most recently opened scanner's controller, so tests can pause, stop or destroy it
     * after open returns the activity.
     */
    private ActivityController<ActivityCamera> controller;

    @Before
    public void backCameraWithFlash() {
        // JUnit doesn't reset static fields between tests, so the shared LanguagePrefs.instance is
        // cleared here by hand before each test.
        LanguagePrefs.instance = null;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(characteristics);
        camera.set(LENS_FACING, LENS_FACING_BACK);
        camera.set(FLASH_INFO_AVAILABLE, true);
        // These keys, together with the stream map set below, describe the camera fully enough for
        // the binding tests to get a bound camera.
        camera.set(REQUEST_AVAILABLE_CAPABILITIES, new int[]{REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        camera.set(INFO_SUPPORTED_HARDWARE_LEVEL, INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        camera.set(SENSOR_ORIENTATION, 90);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int halFormat = 0x21; halFormat <= 0x23; halFormat++) { // JPEG blob, private, YUV
            // Widths double from 320 to 640 to 1280, and the loop stops at 2560. Heights are three
            // quarters of the width: 240, 480, 960. That gives three 4:3 sizes for each of the
            // three formats, nine entries in all.
            for (int width = 320; width <= 1280; width *= 2) {
                sizes.addOutputSize(halFormat, new Size(width, width * 3 / 4));
            }
        }
        camera.set(SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // Camera "0" on the application's CameraManager is the only camera that the scanner can
        // find.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    @After
    public void shutDownCameraX() throws Exception {
        // Shuts down the process-wide CameraX provider and waits up to ten seconds, so the next
        // test's open starts from a new initialisation.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
    }

    /**
     * Each call makes ten rounds of a 30 ms sleep followed by draining the main looper, about 300
     * ms in all. This lets work from other threads post back and run on the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the scanner and waits for CameraX, which then asks for the camera. */
    private ActivityCamera open() throws Exception {
        return open(new Intent(app, ActivityCamera.class));
    }

    /**
     * setup() runs create, start and resume. The provider future is awaited before settling, so
     * work that follows its completion has been posted and then runs during settle().
     */
    private ActivityCamera open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(ActivityCamera.class, intent).setup();
        controller.get().getCameraProviderFuture().get(10, TimeUnit.SECONDS);
        settle();
        return controller.get();
    }

    /** Answers the system's camera permission request. */
    private void answer(ActivityCamera camera, boolean grant) throws Exception {
        // Skips earlier started intents until one has the permission-request action. A request
        // must be pending: otherwise getNextStartedActivity returns null and the loop fails with a
        // NullPointerException.
        Intent request = shadowOf(camera).getNextStartedActivity();
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            request = shadowOf(camera).getNextStartedActivity();
        }
        if (grant) {
            // Granting before the result arrives keeps the application's permission state in step
            // with the result extras.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        // The result carries parallel name and result arrays, one entry each, in the extras layout
        // of the platform's permission request.
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        settle();
    }

    /** Taps the view and returns the screen it starts, if any. */
    private static Intent click(Activity activity, View view) {
        // Earlier started intents are cleared first, so the returned intent can come only from
        // this tap; null means the tap started nothing.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int id) {
        return click(activity, activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A photo of the words, black on white. */
    private Uri photo(String words) throws Exception {
        // A 400 by 100 white image. Size-48 text starts at x 20 with its baseline at y 65, so it
        // fits inside. Empty words leave a plain white image.
        Bitmap image = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(words, 20, 65, paint);
        // It is always the same cache file, so each call overwrites the previous photo.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void openingAsksForTheCameraAndTheGrantBindsPreviewAndCaptureUntilTheScreenCloses() throws Exception {
        ActivityCamera camera = open();
        assertEquals("English", text(camera, R.id.txtCameraParentLang));
        assertEquals("Spanish", text(camera, R.id.txtCameraChildLang));
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        // No camera is bound before the answer; the grant binds one, and destroying the screen
        // unbinds the capture use case.
        assertNull(camera.getCamera());
        answer(camera, true);
        assertNotNull(camera.getCamera());
        assertTrue(camera.getCameraProvider().isBound(camera.getImageCapture()));
        controller.pause().stop().destroy();
        assertFalse(camera.getCameraProvider().isBound(camera.getImageCapture()));
    }

    @Test
    public void denialsShowTheDialogWhoseAllowAsksAgainThenOpensSettingsWhoseReturnBinds() throws Exception {
        ActivityCamera camera = open();
        answer(camera, false);
        assertTrue(camera.getPermissionDialog().isShowing());
        // Kept to compare by identity: a different request object after Allow shows that a second
        // system request was made.
        PermissionsRequest first = shadowOf(camera).getLastRequestedPermission();
        camera.getCustomLayout().findViewById(R.id.txtPerAllow).performClick();
        assertFalse(camera.getPermissionDialog().isShowing());
        assertNotSame(first, shadowOf(camera).getLastRequestedPermission());
        answer(camera, false);
        controller.pause().stop().destroy();

        camera = open();  // after two denials the dialog comes at once, and Allow leads to the settings
        assertTrue(camera.getPermissionDialog().isShowing());
        // Null means this fresh screen made no system permission request at all.
        assertNull(shadowOf(camera).getLastRequestedPermission());
        Intent settings = click(camera, camera.getCustomLayout().findViewById(R.id.txtPerAllow));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);  // granted in the settings
        // The settings screen returns RESULT_CANCELED with no data, as back does; the bind that
        // follows comes from the permission granted above.
        shadowOf(camera).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle();
        assertNotNull(camera.getCamera());
    }

    @Test
    public void backAndDontAllowCloseTheScreen() throws Exception {
        ActivityCamera camera = open();
        camera.findViewById(R.id.imgCameraBack).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        // The second open checks that Not Allow in the denial dialog also finishes the screen.
        camera = open();
        answer(camera, false);
        camera.getCustomLayout().findViewById(R.id.txtPerNotAllow).performClick();
        assertFalse(camera.getPermissionDialog().isShowing());
        assertTrue(camera.isFinishing());
    }

    /** Taps a heading, picks the first language the search finds, and hands the choice back. */
    private static Intent choose(ActivityCamera camera, int heading, String search) throws Exception {
        // The chooser runs as its own activity, built from the captured intent. After the search
        // is typed, settle() lets the filtered list lay out, and the first row is tapped. Its
        // result code and intent are then delivered to the scanner as the result for that same
        // intent.
        Intent chooser = click(camera, heading);
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class, chooser).setup().get();
        ((EditText) language.findViewById(R.id.inpSrcLang)).setText(search);
        settle();
        ((RecyclerView) language.findViewById(R.id.recyclerViewLang)).getChildAt(0).performClick();
        shadowOf(camera).receiveResult(chooser, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        return chooser;
    }

    @Test
    public void headingsOpenTheChooserAndTheChoiceBecomesThatHeading() throws Exception {
        ActivityCamera camera = open();
        Intent chooser = choose(camera, R.id.txtCameraParentLang, "Fren");
        // The parent heading's chooser is marked as the first language, comes from "camera" and
        // carries the current name English.
        assertTrue(chooser.getBooleanExtra("isFirstLang", false));
        assertEquals("camera", chooser.getStringExtra("isFrom"));
        assertEquals("English", chooser.getStringExtra("langName"));
        assertEquals("French", text(camera, R.id.txtCameraParentLang));
        chooser = choose(camera, R.id.txtCameraChildLang, "Haiti");
        assertFalse(chooser.getBooleanExtra("isFirstLang", true));
        assertEquals("Spanish", chooser.getStringExtra("langName"));
        assertEquals("Haitian Creole", text(camera, R.id.txtCameraChildLang));
        controller.pause().stop().destroy();
        // A new screen restores both choices as codes, fr and ht.
        camera = open();
        assertEquals("fr", camera.getParentLangCode());
        assertEquals("ht", camera.getChildLangCode());
    }

    @Test
    public void swapExchangesAndKeepsBothHeadings() throws Exception {
        ActivityCamera camera = open();
        camera.findViewById(R.id.imgSwipe).performClick();
        assertEquals("Spanish", text(camera, R.id.txtCameraParentLang));
        assertEquals("English", text(camera, R.id.txtCameraChildLang));
        controller.pause().stop().destroy();
        camera = open();
        // After reopening, the parent is es and the child heading still reads English, so both
        // sides of the swap were kept.
        assertEquals("es", camera.getParentLangCode());
        assertEquals("English", text(camera, R.id.txtCameraChildLang));
    }

    private static int icon(ImageView view) {
        // Compares icons by the resource id that the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flashSwitchesTheTorchAndItsIconAndIsOffAfterAPause() throws Exception {
        ActivityCamera camera = open();
        ImageView flash = camera.findViewById(R.id.txtFlash);
        flash.performClick();  // no bound camera yet: nothing happens
        assertEquals(R.drawable.ic_round_flash_off, icon(flash));
        answer(camera, true);
        flash.performClick();
        settle();
        assertEquals(TorchState.ON, (int) camera.getCamera().getCameraInfo().getTorchState().getValue());
        assertEquals(R.drawable.ic_round_flash_on, icon(flash));
        flash.performClick();
        settle();
        assertEquals(TorchState.OFF, (int) camera.getCamera().getCameraInfo().getTorchState().getValue());
        assertEquals(R.drawable.ic_round_flash_off, icon(flash));
        // The torch is switched on just before the pause. After the restart both torch and icon
        // are off, and the next tap turns it on rather than off.
        flash.performClick();
        controller.pause().stop();
        settle();
        controller.start().resume();
        settle();
        assertEquals(R.drawable.ic_round_flash_off, icon(flash));
        assertEquals(TorchState.OFF, (int) camera.getCamera().getCameraInfo().getTorchState().getValue());
        flash.performClick();
        settle();
        assertEquals(TorchState.ON, (int) camera.getCamera().getCameraInfo().getTorchState().getValue());
        assertEquals(R.drawable.ic_round_flash_on, icon(flash));
    }

    @Test
    public void feedbackOpensAnEmailChooser() throws Exception {
        ActivityCamera camera = open();
        Intent chooser = click(camera, R.id.imgCameraFeedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
    }

    /** Runs the crop screen as started, picking the photo when it asks, and returns its result. */
    private Intent crop(Intent start, String words) throws Exception {
        // Clears the application's started intents, so the pick request read below can only come
        // from this crop screen.
        shadowOf(app).clearNextStartedActivities();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, start).setup().get();
        // A start intent without data makes the crop screen ask for content, and the reply is a
        // freshly rendered photo.
        if (start.getData() == null) {
            Intent pick = shadowOf(crop).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(words)));
        }
        crop.findViewById(R.id.btnCrop).performClick();
        // Waits for the crop screen to finish for up to 100 settle rounds (about 30 seconds); its
        // result must then be RESULT_OK.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    @Test
    public void galleryImageIsCroppedReadAndItsTextIsTranslatedOnTheMainScreen() throws Exception {
        HttpServer server = StandInServer.start();
        // Only the translate service is pointed at the local server. The finally block clears the
        // property and stops the server, so later tests don't see them.
        System.setProperty("translate.baseUrl", StandInServer.baseUrl(server));
        try {
            MainActivity.clicksEnabled = true;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent scanner = click(main, R.id.relCamera);
            ActivityCamera camera = open(scanner);
            Intent start = click(camera, R.id.txtGallery);
            assertEquals(CropImageActivity.class.getName(), start.getComponent().getClassName());
            assertNull(start.getData());
            // The crop result goes straight back to the scanner as the result for its own crop
            // request.
            shadowOf(camera).receiveResult(start, Activity.RESULT_OK, crop(start, "hello world"));
            // Reading the text and returning it happen asynchronously, so the loop waits until the
            // scanner finishes.
            for (int i = 0; i < 100 && !camera.isFinishing(); i++) {
                settle();
            }
            assertNotNull(((ImageView) camera.findViewById(R.id.imgCroped)).getDrawable());
            assertTrue(camera.isFinishing());
            assertEquals("hello world", shadowOf(camera).getResultIntent().getStringExtra("recWord"));

            // Returns the scanner's result to the main screen as the result for the scanner
            // intent. The recognised words fill the input, and the test then waits for the
            // translation from the local server.
            shadowOf(main).receiveResult(scanner, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            assertEquals("hello world", text(main, R.id.inpTxtParent));
            for (int i = 0; i < 100 && !text(main, R.id.txtChildResult).equals("hola mundo"); i++) {
                settle();
            }
            assertEquals("hola mundo", text(main, R.id.txtChildResult));
        } finally {
            System.clearProperty("translate.baseUrl");
            server.stop(0);
        }
    }

    @Test
    public void noTextIsToldAndTheScreenStays() throws Exception {
        ActivityCamera camera = open();
        // A gallery result carrying the blank photo is delivered straight to the scanner, with no
        // crop step, and the test then polls for a toast.
        shadowOf(camera).receiveResult(click(camera, R.id.txtGallery), Activity.RESULT_OK, new Intent().setData(photo("")));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle();
        }
        assertEquals(camera.getString(R.string.no_text_found), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void captureTakesThePictureWithTheBoundCameraAlsoAfterTheChooserWasLeft() throws Exception {
        ActivityCamera camera = open();
        camera.findViewById(R.id.imgCapture).performClick();
        // Capture before any camera is bound only shows the not-ready toast.
        assertEquals(camera.getString(R.string.camera_not_ready), ShadowToast.getTextOfLatestToast());
        answer(camera, true);
        Intent chooser = click(camera, R.id.txtCameraParentLang);
        shadowOf(camera).receiveResult(chooser, Activity.RESULT_CANCELED, null);  // back, nothing chosen
        settle();
        // Clearing old toasts means any toast from the second capture would show up in the null
        // check.
        ShadowToast.reset();
        camera.findViewById(R.id.imgCapture).performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The request reaches the camera; this host's camera delivers no frame, so it ends there.
        assertTrue(ShadowLog.getLogsForTag("TakePictureManagerImpl").stream()
                .anyMatch(log -> log.msg.startsWith("Issue the next TakePictureRequest")));
    }
}
