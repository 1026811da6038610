// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGBannerAd that AdClassResolver names,
// with the calls it makes on it; the ad objects come from the host.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public interface PAGBannerAd {
    View getBannerView();
    void setAdInteractionListener(PAGBannerAdInteractionListener listener);
}
