// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface TTAdNative that AdClassResolver names,
// with the listener types it names.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface BannerAdListener {
    }

    interface FullScreenVideoAdListener {
    }

    interface InteractionAdListener {
    }

    interface RewardVideoAdListener {
    }

    interface SplashAdListener {
    }
}
