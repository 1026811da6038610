/*
 * Reloads the campaign list when a broadcast arrives, but only once initViews has built the
 * adapter; onViewCreated registers it for Constants.actionListChange.
 */
package campaign.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RefreshReceiver extends BroadcastReceiver {

    public final CampaignFragment fragment;

    public RefreshReceiver(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (CampaignFragment.getAdapter(this.fragment) != null)
            CampaignFragment.reloadCampaigns(this.fragment);
    }
}
