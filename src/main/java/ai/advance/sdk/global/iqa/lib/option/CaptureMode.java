package ai.advance.sdk.global.iqa.lib.option;

/**
 * DEFAULT scans and falls back to take-photo after the retry; SCAN only scans; TAKE_PHOTO only
 * takes a photo.
 */
public enum CaptureMode {
    DEFAULT, SCAN, TAKE_PHOTO
}
