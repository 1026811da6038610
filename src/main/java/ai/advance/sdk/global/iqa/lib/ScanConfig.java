/*
 * Serializable scan settings, exposed through getters, with deprecated setters for the three
 * texts. Builder creates one default instance, and build returns that same instance. A built
 * config therefore keeps the defaults: the thresholds read as null, getMaxFrames as 20 and
 * getRetryLimit as 0.
 */
package ai.advance.sdk.global.iqa.lib;

import java.io.Serializable;

public class ScanConfig implements Serializable {

    private Integer maxFrames;

    private Integer frameCount;

    /**
     * These texts travel with the config through ScanSession's writeSerializable, so any value set
     * must itself be Serializable for parceling to succeed.
     */
    private CharSequence hintText;

    private CharSequence tipText;

    private CharSequence warningText;

    /**
     * Defaults to false, while the four flags below default to true.
     */
    private boolean enableCrop;

    private boolean enableGuide = true;
    private boolean enableSound = true;
    private boolean enableVibrate = true;
    private boolean autoCapture = true;

    public boolean getFrameCount() {
        return enableSound;
    }

    public boolean isEnableGuide() {
        return enableGuide;
    }

    public boolean isAutoCapture() {
        return enableCrop;
    }

    public boolean isEnableVibrate() {
        return enableVibrate;
    }

    @Deprecated
    public void setWarningText(CharSequence warningText) {
        this.warningText = warningText;
    }

    @Deprecated
    public void setHintText(CharSequence hintText) {
        this.hintText = hintText;
    }

    @Deprecated
    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
    }

    private Integer edgeThreshold;
    private Integer blurThreshold;
    private Integer exposureMin;
    private Integer exposureMax;
    private Integer gapRatio;
    private Integer dimMin;
    private Integer dimMax;
    private Integer sharpness;
    private Float minScale;
    private Float maxScale;
    private Integer qualityMin;
    private Integer qualityMax;
    private Integer areaMin;
    private Integer areaThreshold;
    private Integer minCardSize;
    private Integer timeout;
    private Integer retryTimes;

    public Float getMaxScale() {
        return maxScale;
    }

    public Float getMinScale() {
        return minScale;
    }

    public Integer getSharpness() {
        return sharpness;
    }

    public Integer getBlurThreshold() {
        return blurThreshold;
    }

    public Integer getExposureMin() {
        return exposureMin;
    }

    /**
     * Always returns null, as does getExtraInfo.
     */
    public EmptySerializable getExtra() {
        return null;
    }

    public Integer getExposureMax() {

        return exposureMax;
    }

    public Integer getDimMax() {
        return dimMax;
    }

    public Integer getGapRatio() {
        return gapRatio;
    }

    public Integer getDimMin() {
        return dimMin;
    }

    public Integer getAreaMin() {
        return areaMin;
    }

    public EmptySerializable getExtraInfo() {
        return null;
    }

    public Integer getEdgeThreshold() {
        return edgeThreshold;
    }

    public Integer getTimeout() {
        return timeout;
    }


    /**
     * Falls back to 20 when unset; ScanSession.setConfig copies the result into its maxFrames.
     */
    public Integer getMaxFrames() {
        return maxFrames == null ? 20 : maxFrames;
    }

    public Integer getAreaThreshold() {
        return areaThreshold;
    }

    public CharSequence getWarningText() {
        return warningText;
    }


    public CharSequence getHintText() {
        return hintText;
    }

    public CharSequence getTipText() {
        return tipText;
    }


    /**
     * Returns frameCount, or 0 when unset; ScanSession.setConfig stores this value as its
     * startDelay.
     */
    public Integer getRetryLimit() {
        return frameCount == null ? 0 : frameCount;
    }

    public Integer getRetryTimes() {
        return retryTimes;
    }

    public Integer getQualityMin() {
        return qualityMin;
    }

    public Integer getQualityMax() {
        return qualityMax;
    }

    public Integer getMinCardSize() {
        return minCardSize;
    }

    public boolean isEnableCrop() {
        return autoCapture;
    }

    public static class Builder {

        ScanConfig config;

        public Builder() {
            config = new ScanConfig();
        }

        /**
         * Returns the same instance on each call, so repeated builds share one config object.
         */
        public ScanConfig build() {
            return config;
        }
    }


}
