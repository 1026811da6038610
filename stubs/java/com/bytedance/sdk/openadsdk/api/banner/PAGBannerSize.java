// Stand-in for the Pangle ad SDK, which no registry serves:
// the class PAGBannerSize that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
}
