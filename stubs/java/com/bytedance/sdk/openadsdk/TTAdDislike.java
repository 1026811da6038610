// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface TTAdDislike that AdClassResolver names,
// with the listener types it names.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
    }
}
