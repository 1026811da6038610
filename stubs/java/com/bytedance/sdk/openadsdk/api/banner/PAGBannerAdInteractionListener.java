// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGBannerAdInteractionListener that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
}
