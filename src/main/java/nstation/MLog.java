/*
 * Wraps android.util.Log: nothing is written unless the static enabled flag is true (false by
 * default), and every tag gets the prefix "MLog ".
 */
package nstation;

import android.util.Log;

public abstract class MLog {

    public static boolean enabled;

    public static void debug(String tag, String message) {
        if (enabled) Log.d("MLog ".concat(tag), message);
    }

    public static void errorWithException(String tag, String message, Exception exception) {
        if (enabled) Log.e("MLog ".concat(tag), message, exception);
    }

    public static void error(String tag, String message) {
        if (enabled) Log.e("MLog ".concat(tag), message);
    }
}
