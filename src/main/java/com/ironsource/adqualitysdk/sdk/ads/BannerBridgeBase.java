package com.ironsource.adqualitysdk.sdk.ads;

import java.util.Map;

/**
 * Base of the ad-SDK bridges such as AdClassResolver: a bridge names itself, maps class names of
 * its ad SDK to classes, and offers its calls as handlers under their names. The ad-quality host
 * that loads bridges is not part of this code base.
 */
public abstract class BannerBridgeBase {

    /**
     * @param value the name the host registers the bridge under; nothing in this code base reads it
     */
    protected BannerBridgeBase(String value) {
    }

    abstract Map<String, CallHandler> buildHandlers();

    public abstract String getIdentifier();

    abstract Class loadClass(String className);
}
