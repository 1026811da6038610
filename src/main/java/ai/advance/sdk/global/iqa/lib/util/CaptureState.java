package ai.advance.sdk.global.iqa.lib.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * The device's cameras: which one to open, which one faces the user, and how to turn the preview
 * upright on the screen. ScanSession keeps the open camera's id.
 */
public final class CaptureState {
    private CaptureState() {
    }

    /** The camera a scan opens first. */
    public static int getInitialCameraId() {
        return getDefaultCameraId();
    }

    /** The front camera's id, -1 without one. */
    public static int getFrontCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, -1);
    }

    /** The first back camera, else camera 0. */
    public static int getDefaultCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 0);
    }

    /** Null when the device has no camera with that id. */
    public static Camera.CameraInfo getCameraInfo(int cameraId) {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    /** Degrees to turn the camera's preview so it shows upright in the activity's rotation. */
    public static int getDisplayOrientation(int cameraId, Activity activity) {
        Camera.CameraInfo info = getCameraInfo(cameraId);
        if (info == null) {
            return 0;
        }
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private static int findCamera(int facing, int fallback) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return fallback;
    }
}
