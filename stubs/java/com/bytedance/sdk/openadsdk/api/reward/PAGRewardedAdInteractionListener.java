// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGRewardedAdInteractionListener that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
}
