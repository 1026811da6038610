// Stand-in for the Pangle ad SDK, which no registry serves:
// the class PAGRewardedAd that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedAd {
}
