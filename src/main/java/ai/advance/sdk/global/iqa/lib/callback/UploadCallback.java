/*
 * Receives whether a picture upload succeeded, as a single boolean.
 */
package ai.advance.sdk.global.iqa.lib.callback;

public interface UploadCallback {
    void onResult(boolean success);
}
