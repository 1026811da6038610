package ai.advance.sdk.global.iqa.lib.callback;

import android.graphics.Bitmap;

import ai.advance.sdk.global.iqa.lib.ModelResultData;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import result.CardVerdict;

/**
 * Events of one scan, from the pipeline to GlobalIQAView and from the view to its page.
 */
public interface IqaListener {
    void onPictureTaken(Bitmap picture);

    /** The pipeline is starting and asks for its licence and model check. */
    void onReady();

    /** The detection threads run. */
    void onDetectionStarted();

    void onOrientationChanged(int rotation);

    /** Whole seconds left before the scan times out. */
    void onProgress(int remainingSeconds);

    void onDetectionFailed(FailureReason failureReason);

    /** The scan ended: hold-still done or timed out. */
    void onDetectionFinished();

    void onAuthResult(boolean pass, String message, String id);

    void onDetectionEvent(CardVerdict verdict, ModelResultData modelResult);
}
