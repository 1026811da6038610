// Stand-in for the Pangle ad SDK, which no registry serves:
// the class AdSlot that AdClassResolver names.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
