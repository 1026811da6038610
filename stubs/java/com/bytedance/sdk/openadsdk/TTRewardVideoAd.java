// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface TTRewardVideoAd that AdClassResolver names,
// with the listener types it names.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
    }
}
