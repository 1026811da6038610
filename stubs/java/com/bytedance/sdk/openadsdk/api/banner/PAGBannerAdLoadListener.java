// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGBannerAdLoadListener that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
}
