/*
 * Copies the default display's width and height in pixels into static fields when init runs with a
 * page; both stay 0 until then.
 */
package common;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the page's display.
 */
public final class DisplaySize {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
