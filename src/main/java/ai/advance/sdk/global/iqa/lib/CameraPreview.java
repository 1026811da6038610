/*
 * Opens a Camera1 device, sets its preview size, format and focus mode, and passes each preview
 * frame to the FrameCallback given in setup(). The preview needs both an open camera and an
 * available SurfaceTexture, so whichever of open() and onSurfaceTextureAvailable() comes second
 * calls startPreview(). close() runs when the window stops being visible or the surface is
 * destroyed, and reopen() and switchCamera() go back through open(). Autofocus bookkeeping lives
 * in package-visible fields. getPictureData() turns the preview size and the JNI ratios into the
 * crop that is actually shown.
 */
package ai.advance.sdk.global.iqa.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import org.json.JSONArray;

import java.util.List;

import ai.advance.common.camera.CameraView;
import ai.advance.sdk.global.iqa.lib.data.PictureData;
import ai.advance.sdk.global.iqa.lib.util.CaptureState;
import ai.advance.sdk.global.iqa.lib.util.Logger;

/**
 * Camera1 preview of GlobalIQAView: opens the camera given to setup(), shows it in this
 * TextureView, hands each NV21 frame to the callback, and runs autofocus, the torch and the
 * switch between cameras. The camera is released while the window is hidden; reopen() opens it
 * again.
 */
class CameraPreview extends CameraView
        implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {

    /**
     * Largest preview area chosen, 1920 x 1080.
     */
    private static final int MAX_PREVIEW_AREA = 1920 * 1080;

    /**
     * Only isPortrait() reads this. It must be assigned before that call, or it throws
     * NullPointerException.
     */
    ScanSession pageState;
    int autoFocusCount;
    boolean focused;
    /**
     * Volatile because the autofocus callback clears it. This class only ever sets it false: on
     * completion, on a failed start, with no camera, and in close().
     */
    volatile boolean autoFocusing;
    /**
     * Wall-clock time in milliseconds of the latest autoFocus() request, set even when that
     * request then fails.
     */
    long lastAutoFocusTime;

    private Camera camera;
    private int cameraId;
    private FrameCallback callback;
    /**
     * Read back from the camera after setParameters, so it is the size the driver accepted, which
     * is not always the chosen best.
     */
    private Camera.Size previewSize;
    private JSONArray previewSizes;
    private SurfaceTexture surface;
    private int displayOrientation;
    /**
     * Reset to false on every open(), and flipped only after setParameters succeeds in
     * toggleTorch().
     */
    private boolean torchOn;

    CameraPreview(Context context) {
        super(context);
        // Registering itself lets surface availability, updates and destruction reach the
        // overrides below.
        setSurfaceTextureListener(this);
    }

    /**
     * Opens the camera at once. If the surface does not exist yet, the preview starts later from
     * onSurfaceTextureAvailable().
     */
    void setup(int cameraId, FrameCallback callback) {
        this.cameraId = cameraId;
        this.callback = callback;
        open();
    }

    private void open() {
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            previewSizes = new JSONArray();
            Camera.Size best = null;
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    // Every supported size is recorded, including those over the area limit.
                    previewSizes.put(size.width + "x" + size.height);
                    // Picks the largest area not above MAX_PREVIEW_AREA. For example, from
                    // 2560x1440, 1920x1080 and 1280x720, the first is skipped as too large and
                    // 1920x1080 beats 1280x720.
                    int area = size.width * size.height;
                    if (area <= MAX_PREVIEW_AREA
                            && (best == null || area > best.width * best.height)) {
                        best = size;
                    }
                }
            }
            // When no size fits or the list is null, the driver's default preview size stays.
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
            }
            params.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = params.getSupportedFocusModes();
            // Auto focus is set only when supported; otherwise autoFocus() may throw, which it
            // catches.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
            previewSize = camera.getParameters().getPreviewSize();
            // The context must be an Activity. A ClassCastException here is a RuntimeException, so
            // it ends in the catch below.
            displayOrientation = CaptureState.getDisplayOrientation(cameraId, (Activity) getContext());
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewCallback(this);
            torchOn = false;
            if (surface != null) {
                startPreview();
            }
        } catch (RuntimeException e) {
            Logger.error("camera open failed: " + e);
            close();
            if (callback != null) {
                callback.onCameraOpenFailed();
            }
        }
    }

    /**
     * Failures are only logged, leaving the camera open without a preview and the callback not
     * told.
     */
    private void startPreview() {
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            Logger.error("camera preview failed: " + e);
        }
    }

    private void close() {
        if (camera != null) {
            // The frame callback is cleared before stopping and releasing, so no frame arrives for
            // a released camera. With no camera, only autoFocusing is cleared.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        autoFocusing = false;
    }

    boolean isCameraOpened() {
        return camera != null;
    }

    void reopen() {
        close();
        open();
    }

    /**
     * Switches to the next camera of the device and opens it.
     */
    void switchCamera() {
        int count = Camera.getNumberOfCameras();
        // With one camera or none nothing changes. With two, id 1 becomes (1 + 1) % 2 = 0.
        if (count > 1) {
            close();
            cameraId = (cameraId + 1) % count;
            open();
        }
    }

    int getCameraId() {
        return cameraId;
    }

    boolean isFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Turns the torch on when it is off, and off when it is on.
     */
    void toggleTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        // Without torch support it returns and torchOn is left unchanged.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        params.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF
                : Camera.Parameters.FLASH_MODE_TORCH);
        // A RuntimeException from setParameters is not caught here, and torchOn then keeps its old
        // value.
        camera.setParameters(params);
        torchOn = !torchOn;
    }

    /**
     * True while the torch is on.
     */
    boolean isTorchOn() {
        return torchOn;
    }

    /**
     * True when the device has a flash; known before the camera opens.
     */
    boolean hasFlash() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * True in portrait, where the frame is turned upright.
     */
    boolean isPortrait() {
        return pageState.isPortrait();
    }

    /**
     * The rotation of the preview on screen, in degrees.
     */
    int getCameraAngle() {
        return displayOrientation;
    }

    /**
     * The supported preview sizes as "WxH", or null before the camera was opened.
     */
    JSONArray getPreviewSizes() {
        return previewSizes;
    }

    void autoFocus() {
        if (camera == null) {
            autoFocusing = false;
            return;
        }
        // The count grows for every request with an open camera, including ones that then throw.
        autoFocusCount++;
        lastAutoFocusTime = System.currentTimeMillis();
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera c) {
                    focused = success;
                    autoFocusing = false;
                }
            });
        } catch (RuntimeException e) {
            autoFocusing = false;
        }
    }

    void cancelAutoFocus() {
        if (camera != null) {
            try {
                // Failures are ignored, and autoFocusing is left as it is.
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * The preview frame's size and the part of it that the page shows: GlobalIQAView lays this
     * view out larger than itself by JNI.getLeftRatio()/getTopRatio() on each side, so only the
     * middle of the frame is seen.
     */
    PictureData getPictureData() {
        if (previewSize == null) {
            return null;
        }
        int w = previewSize.width;
        int h = previewSize.height;
        double xr = JNI.getLeftRatio();
        double yr = JNI.getTopRatio();
        // Frames keep the sensor's orientation, so at 90 or 270 degrees the screen's left and top
        // ratios apply to the frame's height and width instead.
        if (displayOrientation % 180 != 0) {
            double t = xr;
            xr = yr;
            yr = t;
        }
        // The view is 1 + 2r times the visible size, so each side hides r/(1 + 2r) of the frame.
        // With & ~1 the offset is rounded down to even, keeping NV21's 2x2 chroma blocks whole.
        // For example, at w = 1920 and r = 0.05, 96/1.1 = 87.27 gives 87, then 86.
        int dx = ((int) (w * xr / (1 + 2 * xr))) & ~1;
        int dy = ((int) (h * yr / (1 + 2 * yr))) & ~1;
        return new PictureData(w, h, new Rect(dx, dy, w - dx, h - dy));
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        if (callback != null && data != null) {
            // Passes the field previewSize, so after a reopen the frames carry the newly accepted
            // size.
            callback.onPreviewFrame(data, previewSize);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = surfaceTexture;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Closes the camera before the surface goes. Returning true lets the TextureView release the
     * SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        close();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (callback != null) {
            callback.onSurfaceTextureUpdated(surfaceTexture);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding only closes the camera. Becoming visible again does not reopen it here; reopen()
        // must be called.
        if (visibility != View.VISIBLE) {
            close();
        }
    }
}
