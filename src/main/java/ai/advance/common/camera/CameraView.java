package ai.advance.common.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

/**
 * A camera preview drawn in a TextureView; it hands its frames and camera events to a
 * FrameCallback.
 */
public abstract class CameraView extends TextureView {

    public interface FrameCallback {
        /**
         * A preview frame in NV21, of the given preview size.
         */
        void onPreviewFrame(byte[] nv21, Camera.Size size);

        /**
         * The view's surface received a new preview image.
         */
        void onSurfaceTextureUpdated(SurfaceTexture surface);

        void onCameraOpenFailed();
    }

    protected CameraView(Context context) {
        super(context);
    }
}
