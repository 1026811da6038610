/*
 * Holds a CampaignFragment; initViews passes one to DeviceUtils.fetchAdIdAsync.
 */
package campaign.view;

public final class CampaignCallback {
    public final CampaignFragment fragment;

    public CampaignCallback(CampaignFragment fragment) {
        this.fragment = fragment;
    }

}
