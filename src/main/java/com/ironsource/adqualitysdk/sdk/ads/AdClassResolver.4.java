package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Each method here advances two shared static step counters before and after its one real call, so
 * calls interleave through that state and none of these methods is reentrant-safe across threads.
 */
public final class AdClassResolver extends BannerBridgeBase {
    /**
     * Source table read by decodeString. Every call needs offset + length within its bounds, or
     * the array read throws and the exception leaves through rethrow.
     */
    private static char[] CUSTOM_SDK_SUITE;
    /**
     * Passed unchanged as the third argument of each per-character helper call, so one value
     * applies to every string decoded.
     */
    private static long decodeKey;
    /**
     * This counter and versionID start at 1 and 0 and are only ever set to a sum mod 128. Both
     * stay in 0..127, and adding at most 125 cannot overflow an int.
     */
    private static int updateCurrentProgress = 1;
    /**
     * This counter and utfVersion are touched only by decodeString, separately from the other
     * pair.
     */
    private static int updateRemindBtn;
    private static int utfVersion = 1;
    private static int versionID;

    /**
     * Sets the express listener on the banner view itself, not on the ad object the way
     * bindInteractionListener does.
     */
    private static void bindExpressListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        int step = updateCurrentProgress + 47;
        versionID = step % 128;
        int parity = step % 2;
        view.setExpressInteractionListener(listener);
        int step2 = versionID + 21;
        updateCurrentProgress = step2 % 128;
        if ((step2 % 2 == 0 ? 28 : 71) != 28) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static int accessInsertAdImgId() {
        int step = versionID + 105;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        int id = getInsertAdImgId();
        int step2 = updateCurrentProgress + 65;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return id;
    }

    private static String getConfigData(TTAdConfig config) {
        int step = updateCurrentProgress + 125;
        versionID = step % 128;
        int branch = step % 2 != 0 ? 4 : 21;
        String data = config.getData();
        if (branch != 21) {
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = versionID + 125;
        updateCurrentProgress = step2 % 128;
        int parity2 = step2 % 2;
        return data;
    }

    private static String extractRewardName(PAGRewardItem item) {
        int step = versionID + 113;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        String rewardName = item.getRewardName();
        int step2 = updateCurrentProgress + 115;
        versionID = step2 % 128;
        if ((step2 % 2 != 0 ? 12 : 37) != 12) {
            return rewardName;
        }
        try {
            int trap = 63 / 0;
            return rewardName;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Package-level entry point that forwards to the private binder while stepping the counters in
     * the opposite order.
     */
    static void accessBindExpressListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        int step = versionID + 109;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        bindExpressListener(view, listener);
        int step2 = updateCurrentProgress + 87;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Decodes a string from CUSTOM_SDK_SUITE through reflectively resolved helpers; the result goes into result[0].
    private static void decodeString(int length, char key, int offset, Object[] result) {
        // Any failure, including a bad offset, ends in the outer catch, so callers never see a
        // checked exception from this method.
        try {
            IndexHolder index = new IndexHolder();
            long[] decoded = new long[length];
            // The index lives in a holder because only the reflective "d" call advances it.
            // Nothing else in either loop changes index.value, so if that call did not move it,
            // the loop would not end.
            index.value = 0;
            Throwable failure;
            while (true) {
                int position = index.value;
                if ((position < length ? 84 : 12) == 84) {
                    char encoded = CUSTOM_SDK_SUITE[offset + position];
                    Map map;
                    long encodedValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Methods are cached by fixed int keys in a shared map. After the first
                        // successful lookup, later calls skip reflection, and every decoded string
                        // shares the same cache.
                        map = ReflectionLookup.cache;
                        Object method = map.get(1325359498);
                        if (method == null) {
                            method = ((Class) ReflectionLookup.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    TextUtils.lastIndexOf("", '0') + 41, (char) View.combineMeasuredStates(0, 0)))
                                    .getMethod("e", int.class);
                            map.put(1325359498, method);
                        }
                        // Unboxing assumes the helper returns a Long. Any other return type throws
                        // a ClassCastException, which is not caught here, so it goes straight to
                        // the outer catch.
                        encodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long currentIndex = index.value;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        // The argument order is fixed by the parameter types below: encoded value,
                        // position, decodeKey, then key widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = currentIndex;
                        args[0] = encodedValue;
                        Object method = map.get(-1642589160);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionLookup.lookupClass(-1 - TextUtils.indexOf("", '0'),
                                    40 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = helperClass.getMethod("a", parameterTypes);
                            map.put(-1642589160, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Slots are written by position, so the second pass reads back exactly the
                    // values in the order they were produced.
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        // Key -1482388838 is shared with the second loop. Whichever loop resolves
                        // it first fills the cache for both.
                        Object method = map.get(-1482388838);
                        if (method == null) {
                            int first = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                            int second = 40 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionLookup.lookupClass(first, second,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                    .getMethod("d", Object.class, Object.class);
                            map.put(-1482388838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int step = utfVersion + 85;
                    updateRemindBtn = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // The index is reset to 0 because the first pass left it at length. Without the
                // reset, the second loop would copy nothing.
                char[] chars = new char[length];
                index.value = 0;
                while (true) {
                    int current = index.value;
                    if (current >= length) {
                        // The only normal exit. result must have at least one slot.
                        result[0] = new String(chars);
                        return;
                    }
                    int step = updateRemindBtn + 63;
                    utfVersion = step % 128;
                    int parity = step % 2;
                    // Only the low 16 bits of each decoded long are kept.
                    chars[current] = (char) (int) decoded[current];
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        Map map = ReflectionLookup.cache;
                        Object method = map.get(-1482388838);
                        if (method == null) {
                            method = ((Class) ReflectionLookup.lookupClass(TextUtils.indexOf("", "", 0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 41,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("d", Object.class, Object.class);
                            map.put(-1482388838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int step2 = utfVersion + 29;
                    updateRemindBtn = step2 % 128;
                    int parity2 = step2 % 2;
                }
                break;
            }
            // Reflective calls wrap helper exceptions. The cause is thrown when present so the
            // helper's own exception surfaces, and the wrapper is thrown only when there is no
            // cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // This keeps the signature free of checked exceptions. Whatever rethrow returns or
            // throws decides what the caller finally sees.
            throw rethrow(undeclared);
        }
    }

    private static View extractBannerView(PAGBannerAd ad) {
        int step = updateCurrentProgress + 27;
        versionID = step % 128;
        int parity = step % 2;
        View bannerView = ad.getBannerView();
        int step2 = updateCurrentProgress + 41;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return bannerView;
    }

    /**
     * Returns the ad's banner view as given by the SDK. Nothing here checks it for null.
     */
    static View accessBannerView(PAGBannerAd ad) {
        int step = updateCurrentProgress + 67;
        versionID = step % 128;
        int parity = step % 2;
        View view = extractBannerView(ad);
        int step2 = updateCurrentProgress + 59;
        versionID = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return view;
        }
        try {
            int trap = 66 / 0;
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int getInsertAdImgId() {
        int step = versionID + 65;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        // Resolved from the Pangle SDK resources, so the id follows whatever resource table that
        // SDK is built with.
        int tt_insert_ad_img = R.id.tt_insert_ad_img;
        int step2 = updateCurrentProgress + 17;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return tt_insert_ad_img;
    }

    private static Object getMediaExtras(Object[] objects) {
        // objects must hold a PangleAd at index 0. An empty array throws before any counter moves.
        PangleAd pangleAd = (PangleAd) objects[0];
        int step = updateCurrentProgress + 81;
        versionID = step % 128;
        int branch = step % 2 != 0 ? 48 : 18;
        Map<String, Object> mediaExtraInfo = pangleAd.getMediaExtraInfo();
        if (branch == 48) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mediaExtraInfo;
    }

    /**
     * Reads the app id through extractAppId. The counters are updated whether or not the value is
     * null.
     */
    static String accessAppId(TTAdConfig config) {
        int step = updateCurrentProgress + 121;
        versionID = step % 128;
        int parity = step % 2;
        String appId = extractAppId(config);
        int step2 = versionID + 97;
        updateCurrentProgress = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return appId;
        }
        try {
            int trap = 38 / 0;
            return appId;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void bindInteractionListener(PAGBannerAd ad, PAGBannerAdInteractionListener listener) {
        int step = versionID + 121;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        ad.setAdInteractionListener(listener);
        int step2 = updateCurrentProgress + 3;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
    }

    private static int extractRewardAmount(PAGRewardItem item) {
        int step = versionID + 97;
        updateCurrentProgress = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        int rewardAmount = item.getRewardAmount();
        if (branch != 0) {
            try {
                int trap = 59 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rewardAmount;
    }

    private static Object bindBannerListener(Object[] objects) {
        // Expects the ad at index 0 and its listener at index 1. The listener is passed on
        // unchanged.
        PAGBannerAd ad = (PAGBannerAd) objects[0];
        PAGBannerAdInteractionListener listener = (PAGBannerAdInteractionListener) objects[1];
        int step = versionID + 19;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        bindInteractionListener(ad, listener);
        int step2 = versionID + 91;
        updateCurrentProgress = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 99 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    private static String extractAppId(TTAdConfig config) {
        int step = versionID + 93;
        updateCurrentProgress = step % 128;
        int branch = step % 2 == 0 ? 90 : 2;
        String appId = config.getAppId();
        if (branch == 90) {
            try {
                int trap = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appId;
    }

    static String accessRewardName(PAGRewardItem item) {
        int step = versionID + 31;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        String rewardName = extractRewardName(item);
        int step2 = versionID + 53;
        updateCurrentProgress = step2 % 128;
        int parity2 = step2 % 2;
        return rewardName;
    }

    static Map accessMediaExtraInfo(PangleAd ad) {
        int step = updateCurrentProgress + 19;
        versionID = step % 128;
        int parity = step % 2;
        // The last argument is the wall-clock time truncated to int, so its value changes between
        // calls and may be negative.
        Map map = (Map) dispatch(new Object[]{ad}, 2111636366, -2111636366, (int) System.currentTimeMillis());
        int step2 = updateCurrentProgress + 41;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return map;
    }

    static int accessRewardAmount(PAGRewardItem item) {
        int step = updateCurrentProgress + 113;
        versionID = step % 128;
        if ((step % 2 != 0 ? 48 : 70) == 70) {
            int rewardAmount = extractRewardAmount(item);
            int step2 = updateCurrentProgress + 69;
            versionID = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : 1) != 0) {
                return rewardAmount;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        extractRewardAmount(item);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * objects[0] is cast to AdClassResolver even though the result does not depend on it. A
     * different type in that slot fails the cast before any version lookup.
     */
    private static Object getSdkVersion(Object[] objects) {
        AdClassResolver resolver = (AdClassResolver) objects[0];
        int step = versionID + 75;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        String fallbackVersion = null;
        String sdkVersion;
        // Only a failure of the TTAdSdk path triggers the fallback to PAGSdk.
        try {
            sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable e) {
            // If the PAGSdk call also throws, the error is dropped and null is returned, so
            // callers must accept a null version.
            try {
                fallbackVersion = PAGSdk.getSDKVersion();
            } catch (Throwable ignored) {}
            return fallbackVersion;
        }
        int step2 = versionID + 45;
        updateCurrentProgress = step2 % 128;
        if ((step2 % 2 == 0 ? 84 : 77) == 77) {
            return sdkVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only one of the two branches returns the config data to the caller.
     */
    static String accessConfigData(TTAdConfig config) {
        int step = versionID + 117;
        updateCurrentProgress = step % 128;
        if ((step % 2 == 0 ? 92 : 66) != 92) {
            return getConfigData(config);
        }
        getConfigData(config);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
