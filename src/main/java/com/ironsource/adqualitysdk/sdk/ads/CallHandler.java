package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

/**
 * One call of an ad SDK that a bridge offers under a name (see BannerBridgeBase.buildHandlers).
 */
interface CallHandler {
    Object handle(List<Object> args, InvokeContext ctx);
}
