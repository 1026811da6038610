package ai.advance.sdk.global.iqa.lib.enums;

/**
 * Why a scan ended without a result; its name is stored as the IqaSession status.
 */
public enum FailureReason {
    DEVICE_NOT_SUPPORT, CAMERA_PERMISSION_DENIED, USER_GIVE_UP, CAMERA_OPEN_FAILED, MODEL_ERROR
}
