// Stand-in for the Pangle ad SDK, which no registry serves:
// the class PAGSdk that AdClassResolver names;
// this build holds no ad SDK, so it has no version to give.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {
    }

    public static String getSDKVersion() {
        throw new IllegalStateException("No ad SDK in this build, so no version");
    }
}
