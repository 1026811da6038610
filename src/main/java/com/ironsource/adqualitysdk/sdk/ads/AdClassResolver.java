package com.ironsource.adqualitysdk.sdk.ads;

public final class AdClassResolver extends BannerBridgeBase {
    private static char[] charTable;
    private static long cipherKey;
    /**
     * Starts at 1, while currentValue and cursor default to 0.
     */
    private static int initialValue = 1;
    private static int currentValue;
    private static int nextSlot = 1;
    private static int cursor;
}
