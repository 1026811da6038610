package com.ironsource.adqualitysdk.sdk.ads;

/**
 * What the host hands each CallHandler call besides its arguments. No handler in this code base
 * reads it.
 */
final class InvokeContext {
}
