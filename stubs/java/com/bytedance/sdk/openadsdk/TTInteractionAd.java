// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface TTInteractionAd that AdClassResolver names,
// with the listener types it names.
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
    interface AdInteractionListener {
    }
}
