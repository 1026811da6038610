package ai.advance.sdk.global.iqa.lib.option;

/**
 * The side of the card being scanned.
 */
public enum CameraSide {
    FRONT, BACK
}
