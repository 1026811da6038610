package ai.advance.sdk.global.iqa.lib.event;

import android.content.Context;

import org.json.JSONObject;

import ai.advance.sdk.global.iqa.lib.util.JsonUtil;

/**
 * The event report of one scan: events are put by key into eventInfo, and getReport() adds the
 * SDK's header to it.
 */
public abstract class BaseEventLogger {
    protected final JSONObject eventInfo = new JSONObject();
    /** True from the start of a scan until its licence and model check has answered. */
    protected boolean authorizing;
    private final Context context;
    private final String sdkType;
    private final String sdkVersion;

    protected BaseEventLogger(Context context, String sdkType, String sdkVersion) {
        this.context = context;
        this.sdkType = sdkType;
        this.sdkVersion = sdkVersion;
    }

    protected abstract String getModelVersion();

    protected abstract String getParamVersion();

    protected String getSdkVersion() {
        return sdkVersion;
    }

    public void putEvent(String key, Object value) {
        JsonUtil.put(eventInfo, key, value);
    }

    public void reportEvent(String key, Object value) {
        putEvent(key, value);
    }

    public void onStartScan() {
        authorizing = true;
        putEvent("scan_start_timestamp", System.currentTimeMillis());
    }

    /** The camera's display orientation in degrees. */
    public void reportDisplayOrientation(int degrees) {
        putEvent("camera_display_orientation", degrees);
    }

    public void reportAuthResult(boolean success, String message) {
        authorizing = false;
        putEvent("auth_success", success);
        putEvent("auth_message", message);
    }

    public void reportAutoFocusCount(int count) {
        putEvent("camera_auto_focus_count", count);
    }

    public JSONObject getReport() {
        putEvent("sdk_type", sdkType);
        putEvent("sdk_version", getSdkVersion());
        putEvent("model_version", getModelVersion());
        putEvent("param_version", getParamVersion());
        putEvent("package_name", context.getPackageName());
        return eventInfo;
    }
}
