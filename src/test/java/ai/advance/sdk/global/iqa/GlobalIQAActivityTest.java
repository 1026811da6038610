/*
 * Runs GlobalIQAActivity under Robolectric as a host would start it, with an IqaConfig and an
 * optional ScanConfig in the intent. The tests act as the display, calling the preview's surface
 * listener, and as the camera, pushing NV21 frames through the shadow camera's preview callback.
 * They run the main looper between steps so posted work happens. Inner state such as the open
 * camera, the reporter's counters and the tip window is read by reflection. Outcomes are checked
 * through IqaSession's status and validity, view visibility, dialogs and whether the page
 * finishes.
 */
package ai.advance.sdk.global.iqa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import ai.advance.sdk.global.iqa.lib.GlobalIQAView;
import ai.advance.sdk.global.iqa.lib.IqaConfig;
import ai.advance.sdk.global.iqa.lib.IqaSdk;
import ai.advance.sdk.global.iqa.lib.IqaSession;
import ai.advance.sdk.global.iqa.lib.ScanConfig;
import ai.advance.sdk.global.iqa.lib.ShadowNv21Jpeg;
import ai.advance.sdk.global.iqa.lib.option.CameraSide;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;
import ai.advance.sdk.global.iqa.lib.voice.VoicePlayer;
import ai.advance.sdk.global.iqa.lib.widgets.ImageQualityRootLayout;

/**
 * The document-scan page as a host starts it, with the native stand-in and Robolectric's camera:
 * the test plays the display (surface callbacks) and the camera (preview frames).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNv21Jpeg.class)
public class GlobalIQAActivityTest {
    /**
     * Each start call replaces both, so a test that starts the page twice reads the newest page
     * and its reporter.
     */
    private ActivityController<GlobalIQAActivity> controller;
    private GlobalIQAActivity activity;

    @Before
    public void setUp() {
        // Clearing first means every test begins with only back camera 0; a test adds more cameras
        // or, as in the unsupported case, clears them again.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // Camera 0 offers one 480 x 320 preview and a torch; Robolectric keeps these parameters
        // per camera id. With the stand-in's analysis size (short side 320) and sensor
        // orientation 0, frames are neither scaled nor turned: Robolectric's bitmaps keep their
        // pixels only then.
        Camera camera = Camera.open(0);
        camera.getParameters().set("preview-size-values", "480x320");
        camera.getParameters().set("flash-mode-values", "off,torch");
        // Released so that the page can open camera 0 itself.
        camera.release();
        // The SDK is set up with the application before any page is started.
        IqaSdk.init(RuntimeEnvironment.getApplication());
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(id, info);
    }

    private GlobalIQAActivity start(CaptureMode mode, boolean grant) {
        // Shorthand without voice and without a ScanConfig, so the uiExtras extra is null.
        return start(mode, grant, false, null);
    }

    private GlobalIQAActivity start(CaptureMode mode, boolean grant, boolean sound, ScanConfig ui) {
        // Only grants and never revokes, so a permission granted earlier in the same test stays
        // until it is denied explicitly.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        IqaConfig config = new IqaConfig.Builder("PHL", ErrorType.ID_CARD, CameraSide.FRONT)
                .setOutputOptions(mode).setEnabled(sound).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalIQAActivity.class)
                .putExtra("iqaExtras", config).putExtra("uiExtras", ui);
        // setup() drives the page through create, start, resume and visible before returning.
        controller = Robolectric.buildActivity(GlobalIQAActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private TextureView preview() {
        return (TextureView) ((GlobalIQAView) view(IqaViewIds.iqaView)).getChildAt(0);
    }

    private Camera camera() {
        // Null while the page holds no camera, as after a denied permission or once the window is
        // hidden.
        return ReflectionHelpers.getField(preview(), "camera");
    }

    private Object metrics() {
        // The counters live in the engine's reporter, which is reached by reflection.
        Object engine = ReflectionHelpers.getField(view(IqaViewIds.iqaView), "engine");
        return ReflectionHelpers.getField(engine, "reporter");
    }

    private JSONObject events() {
        return ReflectionHelpers.getField(metrics(), "eventInfo");
    }

    /** The display hands the preview its surface and the first preview image. */
    private void showSurface() {
        SurfaceTexture surface = new SurfaceTexture(0);
        preview().getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 480, 640);
        preview().getSurfaceTextureListener().onSurfaceTextureUpdated(surface);
    }

    private static void idle() {
        // Runs every task due on the main looper, including those that these tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 480 x 320 NV21 frame: plain grey, or a sharp striped card on a dark ground. */
    private static byte[] frame(boolean card) {
        // NV21 holds 480 x 320 = 153600 luma bytes followed by half as many chroma bytes, 230400
        // in all; 128 everywhere gives mid grey with neutral colour.
        byte[] nv21 = new byte[480 * 320 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        // Only the luma plane is rewritten, so the card frame keeps neutral chroma.
        for (int y = 0; card && y < 320; y++) {
            for (int x = 0; x < 480; x++) {
                // The card spans x 60 to 419 and y 40 to 279, 360 x 240 pixels inside a dark
                // margin of 60 and 40 pixels.
                boolean in = x >= 60 && x < 420 && y >= 40 && y < 280;
                // Inside, stripes 4 columns wide alternate between 230 and 110: x 60 gives 60 / 4
                // = 15, odd, so 110; x 64 gives 16, even, so 230.
                nv21[y * 480 + x] = (byte) (!in ? 30 : (x / 4) % 2 == 0 ? 230 : 110);
            }
        }
        return nv21;
    }

    /** Feeds preview frames until done, running the main looper between them. */
    private void feedUntil(byte[] frame, BooleanSupplier done) throws InterruptedException {
        // A 15 second wall-clock limit, so a condition that never holds fails as timed out instead
        // of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The camera can be missing between a release and the reopen, for example after a
            // retake or a flip; frames are skipped then.
            if (camera() != null) {
                shadowOf(camera()).invokePreviewCallback(frame);
            }
            // Real time passes between frames, about 25 a second, so timed steps such as
            // countdowns can advance; idle then runs what was posted.
            Thread.sleep(40);
            idle();
        }
    }

    private static void clickOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void permissionDeniedShowsDialogAndFinishes() {
        start(CaptureMode.DEFAULT, false);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        view(IqaViewIds.rootLayout).performClick(); // a tap before the camera starts does nothing
        // The denial is delivered by calling the result callback directly, as the system would
        // after its dialog.
        activity.onRequestPermissionsResult(199, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("CAMERA_PERMISSION_DENIED", IqaSession.getStatus());
        assertNull(camera());
        // The denial dialog is open, and its OK button closes the page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickOk(dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsupportedDeviceShowsDialog() {
        // With no camera info at all the device counts as unsupported, and the auth code carries
        // the DEVICE_NOT_SUPPORT string.
        ShadowCamera.clearCameraInfo();
        start(CaptureMode.DEFAULT, true);
        assertEquals("DEVICE_NOT_SUPPORT", IqaSession.getStatus());
        assertEquals(activity.getString(IqaStringIds.DEVICE_NOT_SUPPORT), IqaSession.getAuthCode());
        clickOk(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startOpensCameraAndLoadsUntilAuthResult() {
        start(CaptureMode.DEFAULT, true);
        assertEquals(View.VISIBLE, view(IqaViewIds.iqaView).getVisibility());
        assertFalse(shadowOf(camera()).isPreviewing()); // opened, waiting for its surface
        showSurface();
        // Only one task runs, so the loading dialog is caught while it shows; the idle that
        // follows lets the rest hide it and start the preview with the scan line.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, view(IqaViewIds.scanLine).getVisibility());
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    public void backAndSystemBackGiveUp() {
        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
        view(IqaViewIds.backButton).performClick();
        assertEquals("USER_GIVE_UP", IqaSession.getStatus());
        assertTrue(activity.isFinishing());
        // Back button presses and system back presses are counted apart; the second start gives a
        // fresh reporter, so each count is 1.
        assertEquals(1, (int) ReflectionHelpers.getField(metrics(), "pageBackPresses"));

        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
        activity.onBackPressed();
        assertEquals("USER_GIVE_UP", IqaSession.getStatus());
        assertEquals(1, (int) ReflectionHelpers.getField(metrics(), "systemBackPresses"));

        // The grant from the earlier starts would otherwise still hold.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        start(CaptureMode.DEFAULT, false); // back while the camera permission is asked
        view(IqaViewIds.backButton).performClick();
        assertEquals("USER_GIVE_UP", IqaSession.getStatus());
    }

    @Test
    public void flashToggleAndTapDriveTheCamera() {
        // A front camera with id 1 gives the toggle a target, and the flash feature makes the
        // flash button visible.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        start(CaptureMode.DEFAULT, true);
        assertEquals(View.VISIBLE, view(IqaViewIds.flashButton).getVisibility());
        showSurface();
        idle();
        // The back camera is kept, since camera() follows whichever camera the page holds.
        Camera back = camera();
        view(IqaViewIds.flashButton).performClick();
        // torch and off are the flash modes offered in setUp.
        assertEquals("torch", back.getParameters().getFlashMode());
        view(IqaViewIds.flashButton).performClick();
        assertEquals("off", back.getParameters().getFlashMode());

        // A tap on the root layout asks the camera for autofocus.
        view(IqaViewIds.rootLayout).performClick();
        assertTrue(shadowOf(back).hasRequestedAutoFocus());

        // Toggling releases the back camera and opens id 1; with the front camera the flash button
        // is hidden.
        view(IqaViewIds.toggleButton).performClick();
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(((GlobalIQAView) view(IqaViewIds.iqaView)).isFrontCamera());
        assertEquals(View.GONE, view(IqaViewIds.flashButton).getVisibility());
    }

    @Test
    public void lifecycleIsReportedAndAFlipReopensTheCamera() throws Exception {
        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
        // onResume is counted by setup, by this resume and by the one after restart, giving 3.
        controller.pause().resume();
        controller.pause().stop();
        // As the system does for a stopped page: its window is hidden, which frees the camera.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.GONE);
        assertNull(camera());
        controller.restart().start().resume();
        assertNotNull(camera());
        controller.saveInstanceState(new android.os.Bundle());
        JSONObject events = events();
        for (String key : new String[] {"onPause_times", "onStop_times", "onRestart_times",
                "onSavedInstance_times"}) {
            assertTrue(key, events.has(key));
        }
        assertEquals(3, events.getInt("onResume_times"));

        showSurface();
        idle();
        Camera before = camera();
        // Turning the display by 180 degrees is noticed when the next frame arrives; the camera is
        // swapped for a new one only after idle.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        shadowOf(before).invokePreviewCallback(frame(false));
        assertFalse(shadowOf(before).isReleased()); // the flip is handled on the main thread
        idle();
        assertTrue(shadowOf(before).isReleased());
        assertNotSame(before, camera());
    }

    @Test
    public void takePhotoCapturesRetakesAndSubmits() throws Exception {
        // In photo mode the tip shows the default hint as soon as the page starts, before any
        // surface.
        start(CaptureMode.TAKE_PHOTO, true);
        TextView tip = view(IqaViewIds.tipText);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(IqaStringIds.defaultHint), tip.getText().toString());
        showSurface();
        idle();
        View capture = view(IqaViewIds.tipIcon);
        assertEquals(View.VISIBLE, capture.getVisibility());
        capture.performClick();
        // Card frames are fed until the photo is taken and the submit and retake texts appear.
        feedUntil(frame(true), () -> view(IqaViewIds.submitText).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(IqaViewIds.retakeText).getVisibility());
        Camera first = camera();
        // Retake frees the camera and hides submit; the next showSurface serves the camera opened
        // again.
        view(IqaViewIds.retakeText).performClick();
        assertTrue(shadowOf(first).isReleased());
        assertEquals(View.GONE, view(IqaViewIds.submitText).getVisibility());
        showSurface();
        idle();
        view(IqaViewIds.tipIcon).performClick();
        feedUntil(frame(true), () -> view(IqaViewIds.submitText).getVisibility() == View.VISIBLE);
        view(IqaViewIds.submitText).performClick();
        // Submitting still needs frames until the page finishes with a valid session.
        feedUntil(frame(true), activity::isFinishing);
        assertTrue(IqaSession.isValid());
        assertEquals(1, (int) ReflectionHelpers.getField(metrics(), "retakeClicks"));
    }

    private String bottomText() {
        return ((TextView) view(IqaViewIds.bottomText)).getText().toString();
    }

    @Test
    public void scanShowsHintsAndUploadsAGoodFrameHeldStill() throws Exception {
        start(CaptureMode.DEFAULT, true, true, null);
        // The voice clip is registered with the shadow player, 300 ms long and prepared without
        // delay, so the page can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("android.resource://"
                + activity.getPackageName() + "/" + IqaRawIds.voiceRawId)), new ShadowMediaPlayer.MediaInfo(300, 0));
        showSurface();
        idle();
        assertEquals(View.VISIBLE, view(IqaViewIds.scanLine).getVisibility());
        // Plain grey frames hold no card, so the NO_CARD hint appears with a countdown in seconds.
        feedUntil(frame(false), () -> bottomText().equals(activity.getString(IqaStringIds.NO_CARD)));
        assertTrue(((TextView) view(IqaViewIds.countdownText)).getText().toString().endsWith(" s"));
        VoicePlayer voice = ReflectionHelpers.getField(view(IqaViewIds.iqaView), "voicePlayer");
        assertTrue(voice.mediaPlayer.isPlaying());
        // Card frames then bring the submit hint, and more of the same frame lead to the page
        // finishing with getIdVid set.
        feedUntil(frame(true), () -> bottomText().equals(activity.getString(IqaStringIds.submitHint)));
        feedUntil(frame(true), activity::isFinishing);
        assertTrue(IqaSession.isValid());
        assertNotNull(IqaSession.getIdVid());
    }

    private ScanConfig timeoutOfOneSecond() {
        // Builder defaults with three fields overwritten by reflection; both timeout tests use
        // this config.
        ScanConfig ui = new ScanConfig.Builder().build();
        ReflectionHelpers.setField(ui, "maxFrames", 1);
        ReflectionHelpers.setField(ui, "frameCount", 1); // the retry countdown, in seconds
        ReflectionHelpers.setField(ui, "edgeThreshold", Color.RED); // the text colour
        return ui;
    }

    @Test
    public void scanTimeoutCountsDownThenTakesPhotos() throws Exception {
        start(CaptureMode.DEFAULT, true, false, timeoutOfOneSecond());
        showSurface();
        idle();
        Object root = view(IqaViewIds.rootLayout);
        // Grey frames run the scan out until the root layout opens its tip window.
        feedUntil(frame(false), () -> ReflectionHelpers.getField(root, "tipWindow") != null);
        PopupWindow tip = ReflectionHelpers.getField(root, "tipWindow");
        TextView tipText = tip.getContentView().findViewById(activity.getResources()
                .getIdentifier("iqa_window_tip_text", "id", activity.getPackageName()));
        // The tip shows the countdown label followed by the 1 second set in frameCount.
        assertEquals(activity.getString(IqaStringIds.countdownLabel) + " 1s", tipText.getText().toString());
        // The border width of the countdown text comes from the dimension resource.
        assertEquals(activity.getResources().getDimensionPixelSize(IqaDimenIds.countdownStrokeWidth),
                shadowOf((GradientDrawable) view(IqaViewIds.countdownText).getBackground()).getStrokeWidth());
        ((ImageQualityRootLayout) root).showTip("again", 0);
        assertFalse(tip.isShowing()); // a new tip replaces the one shown
        // In the default mode the timeout ends in photo capture: the tip is gone, the capture icon
        // appears and the page stays open.
        feedUntil(frame(false), () -> view(IqaViewIds.tipIcon).getVisibility() == View.VISIBLE);
        assertFalse(tip.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scanTimeoutInScanModeFinishes() throws Exception {
        // Scan mode has no photo capture after the timeout, so the same timeout closes the page
        // with SCAN_TIMEOUT.
        start(CaptureMode.SCAN, true, false, timeoutOfOneSecond());
        showSurface();
        idle();
        feedUntil(frame(false), activity::isFinishing);
        assertEquals("SCAN_TIMEOUT", IqaSession.getStatus());
    }
}
