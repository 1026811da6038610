/*
 * Pairs the fragment with its created view for PrivacyDialog while consent is missing.
 */
package campaign.view;

import android.view.View;

public final class PrivacyAgreeCallback {

    public final CampaignFragment fragment;
    public final View view;

    public PrivacyAgreeCallback(CampaignFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
