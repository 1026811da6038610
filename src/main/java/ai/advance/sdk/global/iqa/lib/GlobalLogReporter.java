package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import reporting.LogReporterBase;
import app.BaseTask;

class GlobalLogReporter extends LogReporterBase {
    /**
     * Shared static log. It is set by the analysis thread at the end of a scan-mode run and nulled
     * by clearLog() and resetLog(). appendLog() does nothing while it is null.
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
    public String uploadImages(String str, String str2) {
        // Returns null without calling native code when either argument is null.
        if (!(str == null || str2 == null)) {
            return JNI.nativeUploadImages(str, str2);
        }
        return null;
    }

    @Override
    public String uploadLog(String str, String str2, String str3, String str4, long j, long j2) {
        return JNI.nativeUploadLog(str, str2, str3, str4, j, j2);
    }

    @Override
    protected void resetLog(String jsonData) {
        // The static log is dropped before the base class resets.
        modelLog = null;
        super.resetLog(jsonData);
    }
}
