package reporting;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class ServiceLauncher {
    /** The intent extra holding the payload a started service works on. */
    public static final String EXTRA_PAYLOAD = "payload";

    private ServiceLauncher() {
    }

    public static void start(Context context, Class<? extends Service> service, String payload) {
        Intent intent = new Intent(context, service);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        context.startService(intent);
    }
}
