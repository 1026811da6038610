package network;

import java.util.HashMap;

import res.StringRes;

/**
 * Server error codes mapped to the string shown for them.
 */
public final class ErrorMessageMap extends HashMap<String, Integer> {

    public ErrorMessageMap() {
        put("401", StringRes.error401);
        put("407", StringRes.error407);
        put("410", StringRes.error410);
        put("500", StringRes.error500);
        put("501", StringRes.error501);
        put("502", StringRes.error502);
    }
}
