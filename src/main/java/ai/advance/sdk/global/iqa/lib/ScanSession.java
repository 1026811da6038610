/*
 * Carries the state of one scan between components as a Parcelable. That state covers a random
 * session id, camera side and id, retry counters, frame limits, result codes, and the attached
 * config and picture. applyCaptureResult copies settings from an IqaConfig, setConfig takes frame
 * limits from a ScanConfig, and recordCode stores the latest result code and extends the trace.
 * writeToParcel and the Parcel constructor must keep the same field order, since each reads back
 * exactly what the other wrote.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;
import java.util.UUID;

import ai.advance.sdk.global.iqa.lib.util.CaptureState;
import ai.advance.sdk.global.iqa.lib.data.PictureData;
import ai.advance.sdk.global.iqa.lib.option.CameraSide;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;

public class ScanSession implements Parcelable {

    private String sessionId;
    private String trace;
    private CameraSide side;
    private ErrorType errorType;

    private String region;
    private Integer resultCode;
    private int retries;
    private int maxRetries;
    private int startDelay;
    private int maxFrames;
    private int displayOrientation;
    private boolean blurred;
    private CaptureMode captureMode;
    private int cameraId = CaptureState.getInitialCameraId();
    public PictureData picture;

    public ScanConfig config;
    public boolean soundEnabled;

    public ScanSession() {
        // A random UUID followed by a dash and a number from 0 to 99.
        sessionId = UUID.randomUUID().toString() + "-" + new Random().nextInt(100);
        trace = "";
        side = CameraSide.FRONT;
    }

    public int getRetries() {
        return retries;
    }

    /**
     * Unboxes resultCode, so recordCode must have run first. While resultCode is null this throws
     * NullPointerException, and so does isPortrait, which calls it.
     */
    public int getResultCode() {
        return resultCode;
    }

    public String getTrace() {
        return trace;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public int getMaxFrames() {
        return maxFrames;
    }
    public String getSessionId() {
        return sessionId;
    }


    /**
     * Compares camera ids, unlike isFront, which checks the stored CameraSide.
     */
    public boolean isFrontCamera() {
        return cameraId == CaptureState.getFrontCameraId();
    }

    public boolean isFront() {
        return CameraSide.FRONT == side;
    }

    public boolean isPortrait() {
        return getResultCode() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isBlurred() {
        return blurred;
    }

    public boolean canRetry() {
        return hasRetries();
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void applyCaptureResult(IqaConfig result) {
        errorType = result.getParams();
        side = result.getDetector();
        captureMode = result.getOutputOptions();
        soundEnabled = result.isEnabled();
        // retries and maxRetries both start from getMode(). TAKE_PHOTO then zeroes both, so canRetry
        // is false in that mode.
        retries = maxRetries = result.getMode();

        if (captureMode == CaptureMode.TAKE_PHOTO) {
            retries = maxRetries = 0;
        }

        region = result.getName();
        blurred = result.isFlagged();

        // These defaults apply only while no config is set. If setConfig ran earlier, its
        // maxFrames and startDelay are kept.
        if (config == null) {
            startDelay = 0;
            maxFrames = 20;
        }
    }

    public void recordCode(int code) {
        this.resultCode = code;
        // Codes are appended as decimal digits with no separator, e.g. 3 then 12 give "312".
        trace += code;
    }

    /**
     * config must not be null, as its getters are called at once. A later applyCaptureResult does
     * not overwrite these values.
     */
    public void setConfig(ScanConfig config) {
        this.config = config;
        maxFrames = config.getMaxFrames();
        startDelay = config.getRetryLimit();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasRetries() {
        return retries > 0;
    }

    /**
     * There is no lower bound, so retries can go below zero, after which hasRetries stays false.
     * Example: a mode of 2 allows two consumeRetry calls before canRetry turns false.
     */
    public void consumeRetry() {
        retries--;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public int getCameraId() {
        return cameraId;
    }

    public CaptureMode getCaptureMode() {
        return captureMode == null ? CaptureMode.DEFAULT : captureMode;
    }

    public CameraSide getSide() {
        return this.side;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.retries);
        dest.writeInt(this.maxRetries);
        dest.writeByte(this.blurred ? (byte) 1 : (byte) 0);
        dest.writeString(this.sessionId);
        // Enums are stored by ordinal, with -1 for null. Reordering the constants of CameraSide,
        // ErrorType or CaptureMode changes what already parceled data decodes to.
        dest.writeInt(this.side == null ? -1 : this.side.ordinal());
        dest.writeInt(this.errorType == null ? -1 : this.errorType.ordinal());
        dest.writeInt(this.startDelay);
        dest.writeString(this.region);
        // writeValue is used because resultCode may be null.
        dest.writeValue(this.resultCode);
        dest.writeString(this.trace);
        dest.writeInt(this.maxFrames);
        dest.writeInt(this.displayOrientation);
        dest.writeInt(this.captureMode == null ? -1 : this.captureMode.ordinal());
        dest.writeParcelable(this.picture, flags);
        dest.writeByte(this.soundEnabled ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.config);
        dest.writeInt(this.cameraId);
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public int getMaxRetries() {
        // A negative stored count is reported as 0.
        return Math.max(maxRetries, 0);
    }

    public String getRegion() {
        return this.region;
    }

    protected ScanSession(Parcel in) {
        this.retries = in.readInt();
        this.maxRetries = in.readInt();
        this.blurred = in.readByte() != 0;
        this.sessionId = in.readString();
        int tmpSide = in.readInt();
        // Indexes values() with the ordinal that writeToParcel wrote; -1 restores null.
        this.side = tmpSide == -1 ? null : CameraSide.values()[tmpSide];
        int tmpErrorType = in.readInt();
        this.errorType = tmpErrorType == -1 ? null
                : ErrorType.values()[tmpErrorType];
        this.startDelay = in.readInt();
        this.region = in.readString();
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trace = in.readString();
        this.maxFrames = in.readInt();
        this.displayOrientation = in.readInt();
        int tmpCaptureMode = in.readInt();
        this.captureMode = tmpCaptureMode == -1 ? null : CaptureMode.values()[tmpCaptureMode];
        this.picture = in.readParcelable(PictureData.class.getClassLoader());
        this.soundEnabled = in.readByte() != 0;
        this.config = (ScanConfig) in.readSerializable();
        this.cameraId = in.readInt();
    }

    /**
     * Parcelable requires this field to rebuild sessions from a Parcel and to create typed arrays
     * of them.
     */
    public static final Parcelable.Creator<ScanSession> CREATOR = new Parcelable.Creator<ScanSession>() {
        @Override
        public ScanSession createFromParcel(Parcel source) {
            return new ScanSession(source);
        }

        @Override
        public ScanSession[] newArray(int size) {
            return new ScanSession[size];
        }
    };
}
