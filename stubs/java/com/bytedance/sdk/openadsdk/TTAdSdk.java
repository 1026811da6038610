// Stand-in for the Pangle ad SDK, which no registry serves:
// the class TTAdSdk that AdClassResolver names;
// this build holds no ad SDK, so it has no manager to give.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        throw new IllegalStateException("No ad SDK in this build, so no manager");
    }
}
