/*
 * Builds a JSON text of the platform, OS release, API level, brand and model from Build fields. A
 * new string is made on each get().
 */
package ai.advance.sdk.global.iqa.lib.util;

import android.os.Build;

import org.json.JSONObject;

/**
 * The device description sent with a picture upload.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String get() {
        JSONObject info = new JSONObject();
        JsonUtil.put(info, "platform", "android");
        JsonUtil.put(info, "osVersion", Build.VERSION.RELEASE);
        JsonUtil.put(info, "sdkInt", Build.VERSION.SDK_INT);
        JsonUtil.put(info, "brand", Build.BRAND);
        JsonUtil.put(info, "model", Build.MODEL);
        return info.toString();
    }
}
