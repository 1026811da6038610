// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PAGAdListener that AdClassResolver names.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdListener {
}
