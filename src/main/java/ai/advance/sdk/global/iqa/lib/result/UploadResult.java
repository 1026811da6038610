package ai.advance.sdk.global.iqa.lib.result;

/**
 * The reply to a picture upload, filled by JsonUtil.fromJson from the reply's keys of the same
 * names. data is JSON text with IDVID, idForgery and OCR.
 */
public class UploadResult {
    public boolean success;
    public String code;
    public String message;
    public String authCode;
    public String failedReason;
    public String data;
    public String productType;
    public String businessType;

    public UploadResult() {
    }
}
