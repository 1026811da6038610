/*
 * Holds one capture configuration that can only be built through the nested Builder. The builder
 * constructor sets the name, error type and camera side, the optional setters fill the output
 * options and the two flags, and build returns the result. No field has a public setter, so only a
 * builder can change a config.
 */
package ai.advance.sdk.global.iqa.lib;

import java.io.Serializable;
import ai.advance.sdk.global.iqa.lib.option.CameraSide;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;

public class IqaConfig implements Serializable {

    private String name;
    private CaptureMode outputOptions;
    private CameraSide detector;
    private ErrorType params;
    /**
     * Stays false unless setFlagged is called; the same holds for enabled below.
     */
    private boolean flagged;
    private boolean enabled;

    public CameraSide getDetector() {
        return detector;
    }

    public ErrorType getParams() {
        return params;
    }

    /**
     * Always returns 1, whatever the fields hold.
     */
    public int getMode() {
        return 1;
    }

    public CaptureMode getOutputOptions() {
        return outputOptions;
    }

    public String getName() {
        return name;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Private so the Builder is the only way to create an instance.
     */
    private IqaConfig() {
    }

    public static class Builder {

        /**
         * Created in the constructor and filled in place by every setter.
         */
        IqaConfig config;

        public Builder(String name, ErrorType errorType, CameraSide side) {
            config = new IqaConfig();
            config.name = name;
            config.params = errorType;
            config.detector = side;
        }

        /**
         * Returns the same instance the setters wrote to, not a copy, so setter calls made after
         * build still change the returned config.
         */
        public IqaConfig build() {
            return config;
        }

        public Builder setOutputOptions(CaptureMode outputOptions) {
            config.outputOptions = outputOptions;
            return this;
        }

        public Builder setFlagged(boolean flagged) {
            config.flagged = flagged;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }
    }
}
