// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGClientBidding that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
}
