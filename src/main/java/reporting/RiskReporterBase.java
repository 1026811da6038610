package reporting;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import ai.advance.sdk.global.iqa.lib.util.JsonUtil;

/**
 * Sends the risk record of the session that just ended: its type, version and getRiskParams().
 * It has no images.
 */
public abstract class RiskReporterBase extends LogReporterBase {

    @Override
    public abstract String getLogType();

    public abstract Map<String, Object> getRiskParams();

    public abstract String getVersion();

    @Override
    public boolean isUploadEnabled() {
        return true;
    }

    @Override
    public JSONArray getLog() {
        return null;
    }

    @Override
    public String uploadImages(String info, String images) {
        return null;
    }

    /** A null payload sends the record built from getRiskParams(). */
    @Override
    public void submit(String payload) {
        if (payload == null) {
            JSONObject record = new JSONObject();
            JsonUtil.put(record, "logType", getLogType());
            JsonUtil.put(record, "version", getVersion());
            JsonUtil.put(record, "params", new JSONObject(getRiskParams()));
            JsonUtil.put(record, "timestamp", System.currentTimeMillis());
            payload = record.toString();
        }
        super.submit(payload);
    }

    /** Ends the session; records that were not sent stay stored for the next upload. */
    public void cleanUp() {
        clearLog();
    }
}
