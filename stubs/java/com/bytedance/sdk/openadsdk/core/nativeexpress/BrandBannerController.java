// Stand-in for the Pangle ad SDK, which no registry serves:
// the class BrandBannerController that AdClassResolver names.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class BrandBannerController {
}
