/*
 * Checks IqaSdk's start-up calls under Robolectric. init stores the application as BaseTask's
 * context, and licenseAuth returns LICENSE_REFUSED while JNI stays unauthenticated. isSupported
 * reports DEVICE_NOT_SUPPORT until cameras are registered through ShadowCamera. IqaSession holds
 * static state, so tearDown clears it after every test.
 */
package ai.advance.sdk.global.iqa.lib;

import static org.junit.Assert.*;

import android.hardware.Camera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.BaseTask;

/** IqaSdk as a host calls it, with the native stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IqaSdkTest {
    @After
    public void tearDown() {
        IqaSession.clearAll();
    }

    @Test
    public void theLicenceIsRefusedAndStaysUnauthenticated() {
        IqaSdk.init(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), BaseTask.getAppContext());
        assertEquals("LICENSE_REFUSED", IqaSdk.licenseAuth("any licence"));
        assertFalse(JNI.isAuthenticated());
    }

    @Test
    public void supportNeedsTheLibraryAndACameraAndTheBackCameraIsOpenedFirst() {
        assertFalse(IqaSdk.isSupported());
        assertEquals("DEVICE_NOT_SUPPORT", IqaSession.getStatus());

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        // Clears the DEVICE_NOT_SUPPORT status left by the first check, so the null status
        // asserted below reflects only the second call.
        IqaSession.clearAll();
        assertTrue(IqaSdk.isSupported());
        assertNull(IqaSession.getStatus());
        // The front camera is at index 0 and the back camera at index 1, so an id of 1 shows that
        // the back camera is chosen over the lower index.
        assertEquals(1, IqaSdk.getCameraId());
        assertFalse(new ScanSession().isFrontCamera()); // the scan starts on the back camera
    }
}
