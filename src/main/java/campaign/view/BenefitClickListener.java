/*
 * Holds a CampaignFragment; initViews hands one to ProductListAdapter.
 */
package campaign.view;

public final class BenefitClickListener {

    public final CampaignFragment fragment;

    public BenefitClickListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }
}
