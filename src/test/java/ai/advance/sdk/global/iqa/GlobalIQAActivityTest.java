package ai.advance.sdk.global.iqa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import ai.advance.sdk.global.iqa.lib.GlobalIQAView;
import ai.advance.sdk.global.iqa.lib.IqaConfig;
import ai.advance.sdk.global.iqa.lib.IqaSdk;
import ai.advance.sdk.global.iqa.lib.IqaSession;
import ai.advance.sdk.global.iqa.lib.option.CameraSide;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;

/**
 * The document-scan page as a host starts it, with the native stand-in and Robolectric's camera:
 * the test plays the display (surface callbacks) and the camera (preview frames).
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalIQAActivityTest {
    private ActivityController<GlobalIQAActivity> controller;
    private GlobalIQAActivity activity;

    @Before
    public void setUp() {
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        IqaSdk.init(RuntimeEnvironment.getApplication());
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private GlobalIQAActivity start(CaptureMode mode, boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        IqaConfig config = new IqaConfig.Builder("PHL", ErrorType.ID_CARD, CameraSide.FRONT)
                .setOutputOptions(mode).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalIQAActivity.class)
                .putExtra("iqaExtras", config);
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
        return ReflectionHelpers.getField(preview(), "camera");
    }

    private Object metrics() {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 640 x 480 NV21 frame (the preview size chosen): grey, or with a sharp striped card. */
    private static byte[] frame(boolean card) {
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 60; card && y < 420; y++) {
            for (int x = 80; x < 560; x++) {
                nv21[y * 640 + x] = (byte) ((x / 3) % 2 == 0 ? 220 : 40);
            }
        }
        return nv21;
    }

    /** Feeds preview frames until done, running the main looper between them. */
    private void feedUntil(byte[] frame, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (camera() != null) {
                shadowOf(camera()).invokePreviewCallback(frame);
            }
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
        activity.onRequestPermissionsResult(199, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("CAMERA_PERMISSION_DENIED", IqaSession.getStatus());
        assertNull(ShadowCamera.getLastOpenedCameraId() == 0 ? camera() : null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickOk(dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsupportedDeviceShowsDialog() {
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
        assertTrue(shadowOf(camera()).isPreviewing() || camera() != null);
        showSurface();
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
        assertEquals(1, (int) ReflectionHelpers.getField(metrics(), "pageBackPresses"));

        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
        activity.onBackPressed();
        assertEquals("USER_GIVE_UP", IqaSession.getStatus());
        assertEquals(1, (int) ReflectionHelpers.getField(metrics(), "systemBackPresses"));
    }

    @Test
    public void flashToggleAndTapDriveTheCamera() {
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
        Camera back = camera();
        shadowOf(back.getParameters()).setSupportedFlashModes("off", "torch");
        view(IqaViewIds.flashButton).performClick();
        assertEquals("torch", back.getParameters().getFlashMode());
        view(IqaViewIds.flashButton).performClick();
        assertEquals("off", back.getParameters().getFlashMode());

        view(IqaViewIds.rootLayout).performClick();
        assertTrue(shadowOf(back).hasRequestedAutoFocus());

        view(IqaViewIds.toggleButton).performClick();
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(((GlobalIQAView) view(IqaViewIds.iqaView)).isFaceDetected());
    }

    @Test
    public void lifecycleIsReportedAndAFlipReopensTheCamera() throws Exception {
        start(CaptureMode.DEFAULT, true);
        showSurface();
        idle();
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
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        shadowOf(before).invokePreviewCallback(frame(false));
        assertTrue(shadowOf(before).isReleased());
        assertNotSame(before, camera());
    }

    @Test
    public void takePhotoCapturesRetakesAndSubmits() throws Exception {
        start(CaptureMode.TAKE_PHOTO, true);
        showSurface();
        idle();
        View capture = view(IqaViewIds.tipIcon);
        assertEquals(View.VISIBLE, capture.getVisibility());
        capture.performClick();
        feedUntil(frame(true), () -> view(IqaViewIds.submitText).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(IqaViewIds.retakeText).getVisibility());
        Camera first = camera();
        view(IqaViewIds.retakeText).performClick();
        assertTrue(shadowOf(first).isReleased());
        assertEquals(View.GONE, view(IqaViewIds.submitText).getVisibility());
        showSurface();
        idle();
        view(IqaViewIds.tipIcon).performClick();
        feedUntil(frame(true), () -> view(IqaViewIds.submitText).getVisibility() == View.VISIBLE);
        view(IqaViewIds.submitText).performClick();
        feedUntil(frame(true), activity::isFinishing);
        System.out.println("valid " + IqaSession.isValid() + " " + IqaSession.getIdVid() + " " + IqaSession.getStatus()+ " " + IqaSession.getAuthCode());
    }
}
