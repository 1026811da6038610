// Stand-in for the Pangle ad SDK, which no registry serves:
// the class PAGInterstitialAd that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialAd {
}
