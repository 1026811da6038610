package com.ironsource.adqualitysdk.sdk.ads;

/**
 * A mutable index that AdClassResolver.decodeString hands to its reflective helpers.
 */
final class IndexHolder {
    int value;
}
