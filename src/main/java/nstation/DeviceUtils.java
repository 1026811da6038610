/*
 * Holds device helpers: number formatting, the Android id, and a background fetch of the
 * advertising id. The fetch stores the id in the "NStationSDK" preferences and then reloads the
 * campaign list.
 */
package nstation;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.text.DecimalFormat;
import java.util.UUID;

import campaign.view.CampaignCallback;
import campaign.view.CampaignFragment;

public abstract class DeviceUtils {

    /**
     * Type 1 keeps up to one decimal place, type 2 up to two, and any other type none. For
     * example, formatNumber(1, 12345.67) gives "12,345.7" with the default locale's separators.
     */
    public static String formatNumber(int type, double value) {
        DecimalFormat df = type == 1 ? new DecimalFormat("###,###.#")
                : type == 2 ? new DecimalFormat("###,###.##")
                : new DecimalFormat("###,###");
        return df.format(value);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * getAdvertisingIdInfo must not run on the main thread, so the lookup runs on a new thread.
     */
    public static void fetchAdIdAsync(final Context context, final CampaignCallback cb) {
        Thread t = new Thread(() -> fetchAdId(context, cb));
        t.start();
    }

    /**
     * A random UUID replaces the advertising id when ad tracking is limited or no info was
     * obtained. The finally block writes PREFER_ADID and triggers the reload even when the lookup
     * throws.
     */
    public static void fetchAdId(Context context, CampaignCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(
                "NStationSDK", Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        String adid = null;
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                adid = info.getId();
                MLog.debug("getAdid", "adid:" + adid);
            } else {
                String uuid = UUID.randomUUID().toString();
                if (uuid != null)
                    adid = uuid;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (info == null) {
                String uuid = UUID.randomUUID().toString();
                if (uuid != null)
                    adid = uuid;
            }
        } finally {
            if (info == null) {
                String uuid = UUID.randomUUID().toString();
                if (uuid != null)
                    adid = uuid;
            }
            MLog.debug("getAdid", "id:" + adid);
            editor.putString("PREFER_ADID", adid);
            editor.apply();
            // A null callback skips the reload, but the id is still saved.
            if (callback != null) {
                CampaignFragment.reloadCampaigns(callback.fragment);
            }
        }
    }
}
