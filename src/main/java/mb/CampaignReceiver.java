package mb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the detail screen for the detail-finish action, which is broadcast when a reward or
 * error dialog is confirmed; it closes that screen.
 */
public final class CampaignReceiver extends BroadcastReceiver {

    public final Activity activity;

    public CampaignReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
