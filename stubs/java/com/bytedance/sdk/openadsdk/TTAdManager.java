// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface TTAdManager that AdClassResolver names,
// with the calls it makes on it; the ad objects come from the host.
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
