// Stand-in for the Pangle ad SDK, which no registry serves:
// the interface PangleAd that AdClassResolver names,
// with the calls it makes on it; the ad objects come from the host.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd {
    Map<String, Object> getMediaExtraInfo();
}
