/*
 * Switches the adapter between the two campaign kinds when a tab is picked: position 0 shows the
 * non-cps lists and any other position shows the cps lists, with the house lists as pinned items.
 * Each switch re-sorts with the fragment's current sort key and notifies the adapter, while
 * reselecting or leaving a tab does nothing.
 */
package campaign.view;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final CampaignFragment fragment;

    public TabSelectListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The lists are read when the tab is picked, so they are whichever ones onCampaignsLoaded
        // stored last; both tabs share one summary text because the total covers both kinds.
        if (tab.getPosition() == 0) {
            CampaignFragment.getAdapter(this.fragment).summaryText = CampaignFragment.getSummaryText(this.fragment);
            CampaignFragment.getAdapter(this.fragment).products = CampaignFragment.getOtherCampaigns(this.fragment);
            CampaignFragment.getAdapter(this.fragment).pinnedItems = CampaignFragment.getHouseOtherCampaigns(this.fragment);
            CampaignFragment.getAdapter(this.fragment).sortItems(CampaignFragment.getSortKey(this.fragment));
            CampaignFragment.getAdapter(this.fragment).notifyDataSetChanged();
        } else {
            CampaignFragment.getAdapter(this.fragment).summaryText = CampaignFragment.getSummaryText(this.fragment);
            CampaignFragment.getAdapter(this.fragment).products = CampaignFragment.getCpsCampaigns(this.fragment);
            CampaignFragment.getAdapter(this.fragment).pinnedItems = CampaignFragment.getHouseCpsCampaigns(this.fragment);
            CampaignFragment.getAdapter(this.fragment).sortItems(CampaignFragment.getSortKey(this.fragment));
            CampaignFragment.getAdapter(this.fragment).notifyDataSetChanged();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
