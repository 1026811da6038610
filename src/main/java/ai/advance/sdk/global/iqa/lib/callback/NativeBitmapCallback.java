package ai.advance.sdk.global.iqa.lib.callback;

/**
 * The type GlobalIQAView.setNativeBitmapCallback takes; no member of it is called.
 */
public interface NativeBitmapCallback {
}
