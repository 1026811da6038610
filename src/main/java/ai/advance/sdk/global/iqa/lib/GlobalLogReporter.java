/*
 * Keeps per-session model log entries in a static JSON array and hands them, with a file suffix
 * and native upload calls, to the reporting base class. The array is shared by every instance: the
 * analysis thread assigns it when a scan ends, appendLog adds to it, and clearLog or resetLog drop
 * it.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import reporting.LogReporterBase;
import app.BaseTask;

class GlobalLogReporter extends LogReporterBase {
    /**
     * Null until assigned, and appendLog drops entries while it is null.
     */
    static JSONArray modelLog;

    static void appendLog(JSONObject warn) {
        if (modelLog != null) {
            modelLog.put(warn);
        }
    }

    @Override
    public boolean isUploadEnabled() {
        return true;
    }

    @Override
    public void clearLog() {
        modelLog = null;
    }

    @Override
    public Context getContext() {
        return BaseTask.getAppContext();
    }

    @Override
    public JSONArray getLog() {
        return modelLog;
    }

    @Override
    public String getLogSuffix() {
        return ".global-iqa-lg";
    }

    @Override
    public String uploadImages(String info, String images) {
        if (!(info == null || images == null)) {
            return JNI.nativeUploadImages(info, images);
        }
        return null;
    }

    @Override
    public String uploadLog(String fileContent, String sessionId, String logType, String transactionId,
                            long startTime, long endTime) {
        return JNI.nativeUploadLog(fileContent, sessionId, logType, transactionId, startTime, endTime);
    }

    @Override
    protected void resetLog(String jsonData) {
        modelLog = null;
        super.resetLog(jsonData);
    }
}
