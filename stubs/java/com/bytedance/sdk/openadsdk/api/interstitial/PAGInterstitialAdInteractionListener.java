// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGInterstitialAdInteractionListener that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
}
