package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdClassResolver extends BannerBridgeBase {
    private static int firstChar = 1;
    private static int secondChar;

    // Builds the handler table; each key is a name decoded at runtime.
    @Override
    final Map<String, Handler2> buildHandlers() {
        // Each handler is stored under a name that decodeChars builds at runtime and writes into
        // slot 0 of a one-element array. Its length, key and offset are worked out from platform
        // calls rather than written as literals, so those calls must return their usual values.
        // Any other result decodes a different name, and the handler is then registered under a
        // key no lookup will match.
        Map<String, Handler2> m = new HashMap<>();
        int length1 = 16 - (android.os.Process.myPid() >> 22);
        char key1 = (char) (TextUtils.indexOf("", "", 0) + 16338);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5313;
        Object[] decoded1 = new Object[1];
        decodeChars(length1, key1, offset1, decoded1);
        // Each handler casts its arguments by position. A list that is too short throws
        // IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException.
        m.put(((String) decoded1[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getAppIdFromConfig((TTAdConfig) args.get(0));
            }
        });
        int length2 = 15 - View.getDefaultSize(0, 0);
        char key2 = (char) (Color.rgb(0, 0, 0) + 16777216);
        int offset2 = 5330 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded2 = new Object[1];
        decodeChars(length2, key2, offset2, decoded2);
        m.put(((String) decoded2[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getDataFromConfig((TTAdConfig) args.get(0));
            }
        });
        int length3 = TextUtils.indexOf("", '0', 0) + 23;
        char key3 = (char) (View.getDefaultSize(0, 0) + 28688);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5344;
        Object[] decoded3 = new Object[1];
        decodeChars(length3, key3, offset3, decoded3);
        m.put(((String) decoded3[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getSdkStatus();
            }
        });
        int length4 = 17 - View.resolveSizeAndState(0, 0, 0);
        char key4 = (char) Color.green(0);
        int offset4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5367;
        Object[] decoded4 = new Object[1];
        decodeChars(length4, key4, offset4, decoded4);
        m.put(((String) decoded4[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getMediaExtraInfo((PangleAd) args.get(0));
            }
        });
        int length5 = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char key5 = (char) (Color.green(0) + 64395);
        int offset5 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5384;
        Object[] decoded5 = new Object[1];
        decodeChars(length5, key5, offset5, decoded5);
        m.put(((String) decoded5[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getRewardAmount((PAGRewardItem) args.get(0));
            }
        });
        int length6 = Color.alpha(0) + 13;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key6 = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int offset6 = 5399 - KeyEvent.keyCodeFromString("");
        Object[] decoded6 = new Object[1];
        decodeChars(length6, key6, offset6, decoded6);
        m.put(((String) decoded6[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getRewardName((PAGRewardItem) args.get(0));
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length7 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24;
        char key7 = (char) (MotionEvent.axisFromString("") + 1);
        int offset7 = View.resolveSizeAndState(0, 0, 0) + 5412;
        Object[] decoded7 = new Object[1];
        decodeChars(length7, key7, offset7, decoded7);
        // This handler takes two arguments, a banner ad and an interaction listener. It drops
        // whatever resolve returns and always yields null.
        m.put(((String) decoded7[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                AdClassResolver.resolve(new Object[]{(PAGBannerAd) args.get(0), (PAGBannerAdInteractionListener) args.get(1)},
                        -1412600310, 1412600313, (int) System.currentTimeMillis());
                return null;
            }
        });
        int length8 = (ViewConfiguration.getTouchSlop() >> 8) + 29;
        char key8 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int offset8 = 5436 - Color.alpha(0);
        Object[] decoded8 = new Object[1];
        decodeChars(length8, key8, offset8, decoded8);
        // The view must be at index 0 and the wrapper listener at index 1. This handler always
        // returns null.
        m.put(((String) decoded8[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                AdClassResolver.setBannerWrapperListener((BannerExpressView) args.get(0), (PAGBannerAdWrapperListener) args.get(1));
                return null;
            }
        });
        int length9 = TextUtils.lastIndexOf("", '0') + 14;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key9 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset9 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5464;
        Object[] decoded9 = new Object[1];
        decodeChars(length9, key9, offset9, decoded9);
        m.put(((String) decoded9[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.getBannerView((PAGBannerAd) args.get(0));
            }
        });
        int counter = secondChar + 55;
        firstChar = counter % 128;
        int parity = counter % 2;
        return m;
    }

    @Override
    public final String getIdentifier() {
        // The identity hash is fetched through reflection and passed to resolve as its last
        // argument. Anything thrown by the reflective call or by resolve, including checked
        // exceptions, leaves this method unchanged and undeclared.
        try {
            return (String) resolve(new Object[]{this}, -1006239743, 1006239744,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            // sneakyThrow never returns normally. Writing throw in front of it only tells the
            // compiler this path ends, so no return value is needed.
            throw sneakyThrow(th);
        }
    }

    @Override
    final Class loadClass(String str) {
        try {
            return (Class) resolve(new Object[]{this, str}, -1159669930, 1159669932,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
