package app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the host's application context and the SDK's name for the SDK's background work.
 */
public class BaseTask {
    private static Context appContext;
    private static String sdkName;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setSdkName(String name) {
        sdkName = name;
    }

    public static String getSdkName() {
        return sdkName;
    }
}
