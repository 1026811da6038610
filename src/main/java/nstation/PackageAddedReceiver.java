package nstation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import model.Campaign;

/**
 * Waits for the joined campaign's app to be installed, then tells the presenter's callback that
 * the campaign can be claimed with its key.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {

    public final CampaignPresenter presenter;
    public final Campaign campaign;

    public PackageAddedReceiver(CampaignPresenter presenter, Campaign campaign) {
        this.presenter = presenter;
        this.campaign = campaign;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (campaign.packageName.equals(intent.getData().getSchemeSpecificPart())) {
            presenter.callback.onAction(campaign.campaignId, campaign.actionUrl);
        }
    }
}
