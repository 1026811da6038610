/*
 * Shows the fragment's scroll-to-top button while the list is scrolled away from the top and hides
 * it at the top; initViews adds it to the RecyclerView after the button is bound.
 */
package campaign.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    public final CampaignFragment fragment;

    public ScrollVisibilityListener(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollVerticalOffset = recyclerView.computeVerticalScrollOffset();
        // Offsets of 0 and 1 both count as the top, so only a larger offset shows the button.
        if (scrollVerticalOffset > 1) {
            CampaignFragment.getScrollTopButton(this.fragment).setVisibility(View.VISIBLE);
        } else {
            CampaignFragment.getScrollTopButton(this.fragment).setVisibility(View.GONE);
        }
    }
}
