package com.ironsource.adqualitysdk.sdk.ads;

import java.nio.ByteBuffer;

public final class AdClassResolver extends BannerBridgeBase {
    private static char[] charTable;
    private static long cipherKey;

    public AdClassResolver(String value) {
        super(value);
    }

    // Fills the static character table from its packed ISO-8859-1 form and sets its seed.
    static void initTables() {
        try {
            char[] cs = new char[5478];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 5478);
            charTable = cs;
            cipherKey = -3743384682816360332L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
