package ai.advance.sdk.global.iqa.lib.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public final class JsonUtil {
    private JsonUtil() {
    }

    /** Puts the value; a value org.json refuses (NaN, infinity) is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.error("JSON put " + key + ": " + e.getMessage());
        }
    }

    /** The value as a string, or null when the key is missing or null. */
    public static String getString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Fills a new T (public no-arg constructor) from the keys named like its public boolean and
     * String fields; a String field takes an object or array as its JSON text. Null for null or
     * invalid JSON.
     */
    public static <T> T fromJson(String text, Class<T> type) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            T result = type.newInstance();
            for (Field field : type.getFields()) {
                String name = field.getName();
                if (json.isNull(name)) {
                    continue;
                }
                if (field.getType() == boolean.class) {
                    field.setBoolean(result, json.getBoolean(name));
                } else if (field.getType() == String.class) {
                    field.set(result, String.valueOf(json.get(name)));
                }
            }
            return result;
        } catch (JSONException | ReflectiveOperationException e) {
            Logger.error("JSON parse " + type.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
