/*
 * Gives the risk reporting base class its context, file suffix, log type, version and the
 * parameters it reports: the session's IDVID as text, whether the session is valid, and its status
 * as the error code. Uploads use the same native call as the model log, and clearLog does nothing.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import reporting.RiskReporterBase;
import app.BaseTask;

class RiskInfoReporter extends RiskReporterBase {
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

    @Override
    public String uploadLog(String fileContent, String sessionId, String logType, String transactionId,
                            long startTime, long endTime) {
        return JNI.nativeUploadLog(fileContent, sessionId, logType, transactionId, startTime, endTime);
    }

    @Override
    public String getLogType() {
        return "GLOBAL_IQA_RISK_INFO";
    }

    @Override
    public Map<String, Object> getRiskParams() {
        Map<String, Object> hashMap = new HashMap<>();
        // String concatenation stores the id as text.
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
