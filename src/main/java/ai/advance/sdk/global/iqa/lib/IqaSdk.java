/*
 * Static entry point to the SDK. init must run first: it sets up BaseTask for the application and
 * passes the version and package name to the native library. isSupported needs the loaded native
 * library and camera info for the default camera, and records DEVICE_NOT_SUPPORT in IqaSession
 * when either is missing.
 */
package ai.advance.sdk.global.iqa.lib;

import android.app.Application;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import app.BaseTask;
import ai.advance.sdk.global.iqa.lib.util.CaptureState;

public final class IqaSdk extends ScanStepBase {
    public static String getSdkVersion() {
        return "1.2.0";
    }

    public static void init(Application context) {
        BaseTask.init(context);
        BaseTask.setSdkName("global-iqa");
        // JNI.initSdk skips the native call and returns false if the library failed to load; the
        // result is ignored here.
        JNI.initSdk(getSdkVersion(), context.getPackageName());
    }

    public static int getCameraId() {
        return CaptureState.getDefaultCameraId();
    }

    public static boolean isSupported() {
        // The check short-circuits, so camera info is not queried when the native library is
        // absent.
        boolean supported = JNI.isLibraryLoaded() && CaptureState.getCameraInfo(getCameraId()) != null;
        if (!supported) {
            IqaSession.setStatus(FailureReason.DEVICE_NOT_SUPPORT);
        }
        return supported;
    }

    public static String licenseAuth(String fingerprint) {
        return JNI.nativeLicenseAuth(fingerprint);
    }
}
