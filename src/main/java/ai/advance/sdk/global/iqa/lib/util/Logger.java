/*
 * Writes error messages to logcat under one tag; a null message prints as "null".
 */
package ai.advance.sdk.global.iqa.lib.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "IQA";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
