package nstation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import model.Campaign;

/**
 * Waits for the joined campaign's app to be installed, then tells the callback that the presenter
 * held at the join that the campaign can be claimed with its key.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {

    public final CampaignPresenter presenter;
    public final Campaign campaign;
    public final ActionCallback callback;

    public PackageAddedReceiver(CampaignPresenter presenter, Campaign campaign) {
        this.presenter = presenter;
        this.campaign = campaign;
        this.callback = presenter.callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (campaign.packageName.equals(intent.getData().getSchemeSpecificPart())) {
            callback.onAction(campaign.campaignId, campaign.nstkey);
        }
    }
}
