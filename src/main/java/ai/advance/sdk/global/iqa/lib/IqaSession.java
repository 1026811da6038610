/*
 * Process-wide static store for a single session's results: status text, auth code, session and
 * transaction ids, and the upload result. Package code fills these through setSession and
 * setUploadResult. The readers that parse upload data return null, or false, unless isValid holds,
 * and clearAll resets every field to null.
 */
package ai.advance.sdk.global.iqa.lib;

import org.json.JSONException;
import org.json.JSONObject;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import ai.advance.sdk.global.iqa.lib.result.UploadResult;
import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import ai.advance.sdk.global.iqa.lib.util.Logger;

public class IqaSession {

    private static String status;
    private static String authCode;
    private static UploadResult uploadResult;
    private static String sessionId;
    private static String transactionId;

    public static void clearAll() {
        status = null;
        authCode = null;
        uploadResult = null;
        sessionId = null;
        transactionId = null;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getStatus() {
        return status;
    }

    public static String getAuthCode() {
        return authCode;
    }

    /**
     * Parses uploadResult.data again on each call and returns null for an invalid session or for
     * data that is not a JSON object.
     */
    public static String getIdVid() {
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(uploadResult.data);
            return JsonUtil.getString(jsonObject, "IDVID");
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getIdForgeryData() {
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(uploadResult.data);
            // optJSONObject gives null when the key is missing or its value is not an object;
            // getOcrData behaves the same for "OCR".
            return jsonObject.optJSONObject("idForgery");
        } catch (JSONException e) {
            Logger.error("getDetectionData handle error:" + e.getMessage());
            return null;
        }
    }

    public static JSONObject getOcrData() {
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(uploadResult.data);
            return jsonObject.optJSONObject("OCR");
        } catch (JSONException e) {
            Logger.error("getDetectionData handle error:" + e.getMessage());
            return null;
        }
    }


    public static String getTransactionId() {
        return transactionId;
    }

    /**
     * Checks only that an upload result exists, not isValid, so it returns the product type even
     * for a failed upload or with no session id.
     */
    public static String getProductType() {
        if (uploadResult == null) {
            return null;
        }
        return uploadResult.productType;
    }

    public static boolean isPayment() {
        // The literal comes first in the comparison, so a null businessType yields false instead
        // of throwing.
        return isValid() && "PAY".equals(uploadResult.businessType);
    }

    static void setUploadResult(UploadResult result) {
        uploadResult = result;
    }

    static void setSession(String transactionId, String sessionId) {
        IqaSession.sessionId = sessionId;
        IqaSession.transactionId = transactionId;
    }

    /**
     * True only when all three hold: a session id is set, an upload result is stored, and that
     * result reports success.
     */
    public static boolean isValid() {
        return sessionId != null && uploadResult != null && uploadResult.success;
    }

    public static void setStatusText(String status) {
        IqaSession.status = status;
    }

    public static void setStatus(FailureReason failureReason) {
        // Stores the enum constant's name, such as "DEVICE_NOT_SUPPORT", as the status text.
        IqaSession.status = failureReason.name();
    }

    public static void setAuthCode(String authCode) {
        IqaSession.authCode = authCode;
    }
}
