package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import reporting.RiskReporterBase;
import app.BaseTask;

class RiskInfoReporter extends RiskReporterBase {
    /**
     * Left empty because this reporter keeps no local log to clear.
     */
    @Override
    public void clearLog() {
    }

    @Override
    public Context getContext() {
        return BaseTask.getAppContext();
    }

    @Override
    public String getLogSuffix() {
        return ".iqa_rsk";
    }

    /**
     * Uses the same native upload entry as GlobalLogReporter. The two are told apart by suffix and
     * log type.
     */
    @Override
    public String uploadLog(String str, String str2, String str3, String str4, long j, long j2) {
        return JNI.nativeUploadLog(str, str2, str3, str4, j, j2);
    }

    @Override
    public String getLogType() {
        return "GLOBAL_IQA_RISK_INFO";
    }

    @Override
    public Map<String, Object> getRiskParams() {
        Map<String, Object> hashMap = new HashMap<>();
        // Concatenating with "" stores the ID as a string; a null ID becomes "null".
        hashMap.put("IDVID", IqaSession.getIdVid() + "");
        hashMap.put("success", IqaSession.isValid());
        hashMap.put("errorCode", IqaSession.getStatus());
        return hashMap;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
