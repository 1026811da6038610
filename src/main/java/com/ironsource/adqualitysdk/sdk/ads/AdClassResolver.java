/*
 * Adapts objects from an ad SDK for a bridge: it reads config fields, reward details, media
 * extras, banner views and the SDK version, attaches banner listeners, and maps class names to
 * Class objects. buildHandlers registers nine CallHandler entries whose names come from
 * decodeString; each handler casts its list arguments and calls one package-level accessor, which
 * calls a private helper that makes the single SDK call. resolve is the shared dispatcher:
 * getIdentifier, loadClass, the banner-listener handler and accessMediaExtraInfo reach it with
 * selectors 1, 2, 3 and 0. The static block fills the encoded table first, so decoding works
 * before any name is compared.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTMiddlePageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTDelegateDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTFullScreenVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTPlayableWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTRewardVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTVideoWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardDelegateActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardLandscapeActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardOrientationActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardPortraitActivity;
import com.bytedance.sdk.openadsdk.api.PAGAdListener;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressBackupView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressVideoView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.VastBannerBackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BrandBannerController;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressVideoView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSSurfaceView;
import com.bytedance.sdk.openadsdk.multipro.TTMultiProvider;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.bytedance.sdk.openadsdk.widget.SSWebView;
import com.ss.android.downloadlib.AdWebViewDownloadManagerImpl;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field in this class is static and set while the class initializes. The JVM runs the block
 * below once per class loader, on the first use of the class, and holds other threads until it has
 * finished.
 *
 * Each method here advances two shared static step counters before and after its one real call, so
 * calls interleave through that state and none of these methods is reentrant-safe across threads.
 */
public final class AdClassResolver extends BannerBridgeBase {
    private static char[] charTable;
    private static long cipherKey;
    /**
     * Read once, by the static block: 1 + 59 gives 60, so cursor is set to 60 there.
     */
    private static int initialValue = 1;
    private static int currentValue;
    private static int nextSlot = 1;
    private static int cursor;
    /**
     * Source table read by decodeString. Every call needs offset + length within its bounds, or
     * the array read throws and the exception leaves through sneakyThrow.
     */
    private static char[] encodedChars;
    /**
     * Set by initTables and passed unchanged as the third argument of every per-character call in
     * decodeString, so each decoded name depends on this value as well as on the per-call key.
     */
    private static long decodeKey;
    /**
     * Paired with versionID. Each accessor writes one of the pair as a counter value plus an odd
     * constant, reduced mod 128, so both stay within 0..127, and the parity of some steps decides
     * a branch. The examples below that say "from the initial counters" assume no method of this
     * class has run yet, so this field is still 1.
     */
    private static int updateCurrentProgress = 1;
    /**
     * This counter and decodeCounter are touched only by decodeString, separately from the other
     * pair.
     */
    private static int decodePeerCounter;
    /**
     * Starts at 1. In decodeString each first-pass character sets decodePeerCounter to
     * (decodeCounter + 85) % 128, and each second-pass character sets this field to
     * (decodePeerCounter + 63) % 128, so both stay within 0..127.
     */
    private static int decodeCounter = 1;
    /**
     * Starts at 0; the other half of the accessor step pair. Example: getConfigData called first
     * writes (1 + 125) % 128 = 126 here.
     */
    private static int versionID;

    // Counters that steer the branch choices below; they feed each other.
    private static int secondaryCounter = 1;
    private static int syntheticCounter;
    /**
     * Starts at 0 and is read or written only by resolve cases that also touch secondaryCounter.
     * From the initial counters, the -808912197 case computes 0 + 25 = 25, which is odd, so that
     * name maps to index 32.
     */
    private static int tertiaryCounter;
    /**
     * Set at the end of each buildHandlers call to (handlersPeerCounter + 55) % 128; with
     * handlersPeerCounter at its initial 0 that is 55.
     */
    private static int handlersCounter = 1;
    private static int handlersPeerCounter;

    // Sets up the tables, runs a long series of framework calls whose results are discarded,
    // then advances the counter.
    static {
        // Must stay first in the block, because it fills encodedChars and decodeKey, which
        // decodeString reads. If it throws, the class fails to initialize and every later use of
        // the class fails too.
        initTables();
        // From here to the counter step, every call passes fixed arguments and discards its
        // result, so none of them changes a field of this class. The same platform calls with the
        // same fixed inputs come back below as terms in the decodeString arguments.
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSize(0, 0);
        // Color.alpha, red, green and blue of 0 are all 0, the value the case arithmetic below
        // adds to or subtracts from its constants.
        Color.alpha(0);
        View.resolveSizeAndState(0, 0, 0);
        AudioTrack.getMinVolume();
        View.MeasureSpec.getMode(0);
        Drawable.resolveOpacity(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionType(0L);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216. Below,
        // adding 16777216 to it gives 0, and a constant such as -16777199 minus it gives 17.
        Color.rgb(0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        // TextUtils index searches over empty text find nothing and return -1, so terms such as -1
        // - indexOf(...) below come out as 0.
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.green(0);
        ViewConfiguration.getMaximumFlingVelocity();
        View.combineMeasuredStates(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getTapTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getDoubleTapTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollFriction();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", '0', 0);
        View.MeasureSpec.getSize(0);
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getKeyRepeatDelay();
        Color.argb(0, 0, 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", "", 0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getTouchSlop();
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionGroup(0L);
        View.resolveSizeAndState(0, 0, 0);
        KeyEvent.normalizeMetaState(0);
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        View.resolveSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Drawable.resolveOpacity(0, 0);
        SystemClock.elapsedRealtime();
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.keyCodeFromString("");
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getGidForName("");
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.getCapsMode("", 0, 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getLongPressTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getTouchSlop();
        TextUtils.getOffsetBefore("", 0);
        Color.rgb(0, 0, 0);
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getEdgeSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", '0', 0);
        // '0' has no mirrored form, so getMirror returns '0' itself, which is 48; below, 69 - 48
        // gives 21 and getMirror('0') - 48 gives 0.
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", "", 0, 0);
        // PointF.length(0, 0) is 0.0, so the sign tests on it below yield 0.
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getScrollDefaultDelay();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "", 0, 0);
        ImageFormat.getBitsPerPixel(0);
        Color.green(0);
        TextUtils.indexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.myPid();
        SystemClock.elapsedRealtime();
        KeyEvent.keyCodeFromString("");
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getWindowTouchSlop();
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getWindowTouchSlop();
        View.getDefaultSize(0, 0);
        TextUtils.getTrimmedLength("");
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", "");
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getKeyRepeatDelay();
        PointF.length(0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatTimeout();
        TypedValue.complexToFloat(0);
        SystemClock.currentThreadTimeMillis();
        KeyEvent.keyCodeFromString("");
        PointF.length(0.0F, 0.0F);
        View.resolveSize(0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollFriction();
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", "");
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollDefaultDelay();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.argb(0, 0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        SystemClock.uptimeMillis();
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", '0');
        TextUtils.getOffsetAfter("", 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.getOffsetAfter("", 0);
        Color.alpha(0);
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.getGidForName("");
        SystemClock.elapsedRealtime();
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getCapsMode("", 0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.getElapsedCpuTime();
        TextUtils.indexOf("", '0', 0);
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getMaxKeyCode();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Color.green(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", '0');
        SystemClock.elapsedRealtime();
        ViewConfiguration.getLongPressTimeout();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "", 0);
        SystemClock.elapsedRealtime();
        KeyEvent.getMaxKeyCode();
        android.os.Process.myTid();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getWindowTouchSlop();
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.getMaxKeyCode();
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollFriction();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", "", 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getLongPressTimeout();
        Color.rgb(0, 0, 0);
        Color.argb(0, 0, 0, 0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getTouchSlop();
        ExpandableListView.getPackedPositionChild(0L);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getLongPressTimeout();
        AudioTrack.getMinVolume();
        ViewConfiguration.getEdgeSlop();
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.lastIndexOf("", '0');
        Color.alpha(0);
        ExpandableListView.getPackedPositionChild(0L);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getPressedStateDuration();
        KeyEvent.normalizeMetaState(0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "");
        Color.red(0);
        TextUtils.getOffsetBefore("", 0);
        Color.rgb(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.getGidForName("");
        View.getDefaultSize(0, 0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarSize();
        Drawable.resolveOpacity(0, 0);
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMinVolume();
        android.os.Process.myPid();
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getKeyRepeatDelay();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0', 0, 0);
        android.os.Process.getGidForName("");
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getCapsMode("", 0, 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        Color.rgb(0, 0, 0);
        View.combineMeasuredStates(0, 0);
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myTid();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getTouchSlop();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getScrollDefaultDelay();
        SystemClock.currentThreadTimeMillis();
        Color.rgb(0, 0, 0);
        android.os.Process.myPid();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getFadingEdgeLength();
        Color.green(0);
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.normalizeMetaState(0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0');
        Color.rgb(0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        android.os.Process.getGidForName("");
        MotionEvent.axisFromString("");
        TextUtils.getTrimmedLength("");
        TextUtils.getTrimmedLength("");
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.resolveSize(0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getWindowTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollBarSize();
        Gravity.getAbsoluteGravity(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        Color.red(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getEdgeSlop();
        SystemClock.uptimeMillis();
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.lastIndexOf("", '0');
        PointF.length(0.0F, 0.0F);
        Color.blue(0);
        View.MeasureSpec.getSize(0);
        ImageFormat.getBitsPerPixel(0);
        Color.blue(0);
        TypedValue.complexToFloat(0);
        View.combineMeasuredStates(0, 0);
        android.os.Process.myTid();
        Color.argb(0, 0, 0, 0);
        AndroidCharacter.getMirror('0');
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMinimumFlingVelocity();
        android.os.Process.getThreadPriority(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.getThreadPriority(0);
        TextUtils.getOffsetAfter("", 0);
        SystemClock.uptimeMillis();
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", "");
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myTid();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.getOffsetAfter("", 0);
        Color.green(0);
        ViewConfiguration.getKeyRepeatDelay();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        MotionEvent.axisFromString("");
        KeyEvent.getModifierMetaStateMask();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", "", 0);
        ImageFormat.getBitsPerPixel(0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        Drawable.resolveOpacity(0, 0);
        android.os.Process.getGidForName("");
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getZoomControlsTimeout();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.lastIndexOf("", '0', 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.getTrimmedLength("");
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionChild(0L);
        View.getDefaultSize(0, 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0);
        Color.alpha(0);
        Color.alpha(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.lastIndexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getDeadChar(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionForChild(0, 0);
        Color.green(0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", "", 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionGroup(0L);
        MotionEvent.axisFromString("");
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollBarSize();
        View.MeasureSpec.getSize(0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.getSize(0);
        Color.rgb(0, 0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getMaximumDrawingCacheSize();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getTrimmedLength("");
        PointF.length(0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.indexOf("", "", 0);
        Color.green(0);
        TextUtils.indexOf("", "", 0);
        AudioTrack.getMaxVolume();
        AndroidCharacter.getMirror('0');
        Color.rgb(0, 0, 0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getMaximumFlingVelocity();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.currentThreadTimeMillis();
        View.combineMeasuredStates(0, 0);
        Color.green(0);
        ViewConfiguration.getScrollBarSize();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.getSize(0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getTapTimeout();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        Color.blue(0);
        TypedValue.complexToFloat(0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getPressedStateDuration();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getKeyRepeatDelay();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionChild(0L);
        Color.green(0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getZoomControlsTimeout();
        AndroidCharacter.getMirror('0');
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.getTrimmedLength("");
        android.os.Process.getGidForName("");
        Color.red(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getMode(0);
        // initialValue is 1 here, so next is 60, cursor becomes 60 % 128 = 60 and parity is 60 % 2
        // = 0.
        int next = initialValue + 59;
        cursor = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes value straight to the BannerBridgeBase constructor; it touches no static state, since
     * all of that was set when the class initialized.
     */
    public AdClassResolver(String value) {
        super(value);
    }

    // Fills the static character table from its packed ISO-8859-1 form and sets its seed.
    static void initTables() {
        try {
            // 5478 is the table size. The last slice read, offset 5465 with length 13 in the final
            // handler of buildHandlers, ends exactly at index 5478.
            char[] cs = new char[5478];
            // ISO-8859-1 maps each char of the literal to one byte; asCharBuffer then reads each
            // pair of bytes, high byte first because ByteBuffer is big-endian by default, as one
            // char. get throws BufferUnderflowException if fewer than 5478 chars, that is 10956
            // bytes, are available.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 5478);
            // Assigned only after the full copy succeeds, so a failed read leaves encodedChars as
            // it was.
            encodedChars = cs;
            decodeKey = -3743384682816360332L;
        } catch (Throwable undeclared) {
            // The caught throwable is rethrown with its real type. Raised from the static block,
            // an Error passes through as is and any other throwable is wrapped in
            // ExceptionInInitializerError by the JVM.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the express listener on the view, then steps the counter pair and may throw. From the
     * initial counters: 1 + 47 = 48 goes to versionID, then 48 + 21 = 69 goes to
     * updateCurrentProgress; 69 is odd, the ternary yields 71, and the method returns normally.
     */
    private static void bindExpressListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        int step = updateCurrentProgress + 47;
        versionID = step % 128;
        int parity = step % 2;
        // The listener is set before the parity test, so even on the path that throws the view
        // already holds the new listener.
        view.setExpressInteractionListener(listener);
        int step2 = versionID + 21;
        updateCurrentProgress = step2 % 128;
        if ((step2 % 2 == 0 ? 28 : 71) != 28) {
            return;
        }
        // Reached only when step2 is even: throw null raises NullPointerException, and the catch
        // passes it on unchanged to the caller.
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the insert-ad image resource id by way of getInsertAdImgId. From the initial
     * counters: versionID 0 gives updateCurrentProgress 105; the helper then overwrites it with 0
     * + 65 = 65 and sets versionID to 82; the final step, 65 + 65 = 130, leaves versionID at 2.
     */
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

    /**
     * Returns config.getData(); the SDK call runs before the parity test. From the initial
     * counters 1 + 125 = 126 is even, branch is 21 and the data is returned. An odd step makes
     * branch 4, and then 90 / 0 raises ArithmeticException, which the catch rethrows.
     */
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
        // versionID here is the value written above, so with 126 the step is 126 + 125 = 251 and
        // updateCurrentProgress becomes 251 % 128 = 123.
        int step2 = versionID + 125;
        updateCurrentProgress = step2 % 128;
        int parity2 = step2 % 2;
        return data;
    }

    /**
     * Reads the reward name first, then tests parity. From the initial counters: versionID 0 gives
     * updateCurrentProgress 113, then 113 + 115 = 228 sets versionID to 100; 228 is even, the
     * ternary yields 37 and the name is returned. An odd second step selects 12, and 63 / 0 throws
     * ArithmeticException.
     */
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
     * Package-level entry called by the handler table. It adds one step before bindExpressListener
     * and one after it. From the initial counters: versionID 0 gives updateCurrentProgress 109,
     * the inner method turns that into versionID 28 and updateCurrentProgress 49, and 49 + 87 =
     * 136 leaves versionID at 8. An exception from the inner method skips the closing step.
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

    // Decodes a string from encodedChars through reflectively resolved helpers; the result goes into result[0].
    private static void decodeString(int length, char key, int offset, Object[] result) {
        try {
            // The running index lives in an object, not in a local, so the reflective d(Object,
            // Object) call can receive it. Neither loop increments index.value itself; each loop
            // moves on only through that call.
            IndexHolder index = new IndexHolder();
            // One long per output char. length is used as given: a negative length throws
            // NegativeArraySizeException here, and zero yields an empty string without any
            // reflective call.
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                int position = index.value;
                // The ternary maps the bounds test to 84 or 12; only 84 continues the first pass,
                // and once position reaches length control falls through to the second pass below.
                if ((position < length ? 84 : 12) == 84) {
                    // For the first handler name in buildHandlers, offset 5314 and length 16 read
                    // indices 5314 through 5329 of the table.
                    char encoded = encodedChars[offset + position];
                    Map map;
                    long encodedValue;
                    try {
                        Object[] args = {(int) encoded};
                        // The cache is shared by every call and keyed by fixed ints, so each
                        // reflective Method is looked up once and reused; the lookup cost falls on
                        // the first character ever decoded.
                        map = ReflectionLookup.cache;
                        Object method = map.get(1325359498);
                        if (method == null) {
                            // The class arguments come from platform calls with fixed inputs: -1 -
                            // (-1) gives 0 and -1 + 41 gives 40, since both empty-text searches
                            // return -1, and combineMeasuredStates(0, 0) gives char 0.
                            method = ((Class) ReflectionLookup.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    TextUtils.lastIndexOf("", '0') + 41, (char) View.combineMeasuredStates(0, 0)))
                                    .getMethod("e", int.class);
                            map.put(1325359498, method);
                        }
                        // The target method is static, so the receiver is null. Its Long result is
                        // unboxed; a null return would throw NullPointerException here, which the
                        // catch records as failure.
                        encodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Taken before the call so the a(...) invocation receives the position as it
                    // stood for this character.
                    long currentIndex = index.value;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        // The argument order is encoded value, position, decodeKey, then the
                        // per-call key widened to int. The Class[] built below must keep this
                        // order, or getMethod throws NoSuchMethodException.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = currentIndex;
                        args[0] = encodedValue;
                        Object method = map.get(-1642589160);
                        if (method == null) {
                            // Same scheme as the first lookup: -1 - (-1) is 0 and 40 - 0 is 40,
                            // with char 0 whenever the long-press timeout is below 65536.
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
                    // Stored at position, the value read at the top of this iteration, not at
                    // index.value, which the next call may change.
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        Object method = map.get(-1482388838);
                        if (method == null) {
                            // This cache key is also filled by the second-pass lookup below;
                            // whichever loop runs first stores the Method and the other reuses it.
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
                    // Steps the decode counter pair once per character; nothing in this method
                    // branches on the result, so the decoded text does not depend on these
                    // counters.
                    int step = decodeCounter + 85;
                    decodePeerCounter = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Second pass: each decoded long is narrowed to a char, which keeps its low 16
                // bits; for example 65601 becomes 65.
                char[] chars = new char[length];
                // Reset so the second pass walks the same positions from 0, again advanced only by
                // the d(...) call.
                index.value = 0;
                while (true) {
                    int current = index.value;
                    if (current >= length) {
                        // The only normal exit: result[0] is written once every position is
                        // converted, and every other path ends in a throw.
                        result[0] = new String(chars);
                        return;
                    }
                    int step = decodePeerCounter + 63;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Runs before the d(...) call, so the char lands at the position read at the
                    // top of this iteration.
                    chars[current] = (char) decoded[current];
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        Map map = ReflectionLookup.cache;
                        // Same cache key as the first pass; after any decode whose first pass
                        // finished with length 1 or more, the entry is present and the lookup
                        // below is skipped.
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
                    int step2 = decodeCounter + 29;
                    decodePeerCounter = step2 % 128;
                    int parity2 = step2 % 2;
                }
                // Reached only after a reflective call fails in the second pass; this break leaves
                // the outer loop with failure set.
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // and unwrapping getCause lets the caller see the target's own exception. A failure
            // with no cause, such as NoSuchMethodException or the NullPointerException from
            // unboxing, is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // This keeps the signature free of checked exceptions. Whatever sneakyThrow returns or
            // throws decides what the caller finally sees.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns ad.getBannerView(). Both steps read updateCurrentProgress, so the second write
     * decides versionID: from updateCurrentProgress 1 the first write sets 28, which is
     * overwritten with 42.
     */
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
     * Wraps extractBannerView. The helper leaves updateCurrentProgress alone, so the final parity
     * depends on that field alone: an odd value such as 1 gives 1 + 59 = 60, even, and the view is
     * returned; an even value makes step2 odd, and 66 / 0 throws ArithmeticException after the
     * banner view was already fetched.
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

    /**
     * Reads the id from the SDK's R.id class; this is a field read, with no SDK call. From
     * versionID 0 it sets updateCurrentProgress to 65, then versionID to 82.
     */
    private static int getInsertAdImgId() {
        int step = versionID + 65;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        int insertAdImgId = R.id.tt_insert_ad_img;
        int step2 = updateCurrentProgress + 17;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return insertAdImgId;
    }

    /**
     * Reached from resolve's default branch with the ad at objects[0]. A value of another type
     * fails the cast with ClassCastException; an empty array throws
     * ArrayIndexOutOfBoundsException. From the initial counters 1 + 81 = 82 is even, branch is 18
     * and the map is returned.
     */
    private static Object getMediaExtras(Object[] objects) {
        PangleAd pangleAd = (PangleAd) objects[0];
        int step = updateCurrentProgress + 81;
        versionID = step % 128;
        int branch = step % 2 != 0 ? 48 : 18;
        // Fetched before the parity test, so on the odd path, branch 48, the SDK call has already
        // run when 23 / 0 throws.
        Map<String, Object> mediaExtraInfo = pangleAd.getMediaExtraInfo();
        if (branch == 48) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // There is no closing step here, so versionID keeps the value written at entry.
        return mediaExtraInfo;
    }

    /**
     * From the initial counters: versionID becomes 122; extractAppId computes 122 + 93 = 215, sets
     * updateCurrentProgress to 87 and, since 215 is odd, skips its division; then step2 is 122 +
     * 97 = 219, updateCurrentProgress becomes 91, and because 219 is odd the app id is returned.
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
            // An even step2 leads here: 38 / 0 raises ArithmeticException, which the catch
            // rethrows.
            int trap = 38 / 0;
            return appId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the interaction listener, then writes versionID from updateCurrentProgress; it has no
     * throwing branch of its own, so any exception comes from the SDK call. From versionID 0: 121
     * goes to updateCurrentProgress, then 124 to versionID.
     */
    private static void bindInteractionListener(PAGBannerAd ad, PAGBannerAdInteractionListener listener) {
        int step = versionID + 121;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        ad.setAdInteractionListener(listener);
        int step2 = updateCurrentProgress + 3;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Reads the amount, then may throw on an even step. From versionID 0 the step is 97, odd,
     * branch 0, and the amount is returned; versionID 31 would give 128, even, and 59 / 0 would
     * raise ArithmeticException.
     */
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

    /**
     * Reached from resolve's selector 3 with the ad at objects[0] and the listener at objects[1].
     * Both casts run before any SDK call, so a wrong type throws ClassCastException without
     * touching the ad. The normal path returns null.
     */
    private static Object bindBannerListener(Object[] objects) {
        PAGBannerAd ad = (PAGBannerAd) objects[0];
        PAGBannerAdInteractionListener listener = (PAGBannerAdInteractionListener) objects[1];
        int step = versionID + 19;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        bindInteractionListener(ad, listener);
        // bindInteractionListener has just written versionID. From the initial counters: 0 + 19
        // sets updateCurrentProgress to 19, the helper leaves versionID at 124, and 124 + 91 = 215
        // sets updateCurrentProgress to 87; 215 is odd, the ternary gives 0 and null is returned.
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

    /**
     * The app id is read before the parity test. From versionID 0 the step is 93, odd, branch 2,
     * and the id is returned; versionID 1 would give 94, even, branch 90, and 41 / 0 would throw
     * ArithmeticException.
     */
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

    /**
     * From the initial counters: versionID 0 gives updateCurrentProgress 31; extractRewardName
     * then sets updateCurrentProgress to 113 and versionID to 100 and returns the name; finally
     * 100 + 53 = 153 leaves updateCurrentProgress at 25.
     */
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

    /**
     * Goes through resolve rather than calling getMediaExtras directly: 2111636366 + (-2111636366)
     * is 0, which resolve sends to its default branch. The salt is the low 32 bits of the current
     * time, and by the selector identity it does not change the branch.
     */
    static Map accessMediaExtraInfo(PangleAd ad) {
        int step = updateCurrentProgress + 19;
        versionID = step % 128;
        int parity = step % 2;
        Map map = (Map) resolve(new Object[]{ad}, 2111636366, -2111636366, (int) System.currentTimeMillis());
        int step2 = updateCurrentProgress + 41;
        versionID = step2 % 128;
        int parity2 = step2 % 2;
        return map;
    }

    /**
     * Two paths. With an even step, ternary 70, the amount comes back when step2 is odd; with an
     * odd step, ternary 48, the amount is read and dropped before throw null raises
     * NullPointerException. From the initial counters: step 114, even; extractRewardAmount sets
     * updateCurrentProgress to 83; 83 + 69 = 152 sets versionID to 24, and the amount is returned.
     */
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
        // On this path the getter still runs first, so any exception it raises comes out instead
        // of the NullPointerException below.
        extractRewardAmount(item);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached from resolve's selector 1, which getIdentifier uses. Asks the primary SDK manager
     * for its version; if that chain throws, it asks the other SDK entry point, and if that throws
     * too it returns null. objects[0] must be an AdClassResolver, or the cast throws before either
     * call.
     */
    private static Object getSdkVersion(Object[] objects) {
        AdClassResolver resolver = (AdClassResolver) objects[0];
        int step = versionID + 75;
        updateCurrentProgress = step % 128;
        int parity = step % 2;
        String fallbackVersion = null;
        String sdkVersion;
        try {
            // Any throwable here, including a NullPointerException from a null manager, switches
            // to the fallback call.
            sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable e) {
            try {
                fallbackVersion = PAGSdk.getSDKVersion();
            } catch (Throwable ignored) {}
            // The fallback path returns before the step below, so updateCurrentProgress keeps the
            // value written at entry.
            return fallbackVersion;
        }
        // From the initial counters versionID is 0, so the two steps are 75 and 45; 45 is odd, the
        // ternary gives 77 and the version is returned. An even step2 ends in throw null.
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
     * An odd step returns the data from getConfigData; an even step calls it, discards the result
     * and throws NullPointerException. From the initial counters the step is 117, odd, ternary 66;
     * getConfigData then computes 117 + 125 = 242, even, and returns the data.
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

    /**
     * Maps a selector, and for selector 2 a class name, to a Class object. A name that selector 2 does
     * not recognise yields null rather than an exception.
     *
     * Dispatches on a selector mixed from the three ints. For selector 2 the
     * class name in args[1] is decoded-compared and mapped to an SDK class.
     */
    public static Object resolve(Object[] args, int base, int delta, int salt) {
        // Stays -1 unless a decoded name matches, and -1 has no case in the class switch, so an
        // unrecognised name returns null.
        int index = -1;
        // In two's complement, ~salt equals -salt - 1. It is used only inside the selector formula
        // below.
        int notSalt = ~salt;
        // Worked values: (base, delta, salt) = (0,0,0) gives 0, (1,0,0) gives 1, (0,1,0) gives 1,
        // (0,0,1) gives 0, (1,1,0) gives 2, (0,1,1) gives 1 and (2,0,0) gives 2. In each of these
        // salt drops out and the result equals base + delta. Int arithmetic wraps on overflow, so
        // extreme inputs still produce an int and never throw.
        int selector = base * 217 + delta * -215 + (~(base | salt)) * 216 + (~delta | base | notSalt) * -216 + (~(base | notSalt) | delta) * 216;
        // Only selectors 1, 2 and 3 have their own branch. Every other value, including 0 and
        // negatives, goes to getMediaExtras with the same args.
        switch (selector) {
            case 1:
                // Sum 1: getIdentifier passes -1006239743 and 1006239744.
                return getSdkVersion(args);
            case 2: {
                // args must hold a resolver and then the name; a null args[1] makes hashCode throw
                // NullPointerException before any decoding.
                AdClassResolver resolver = (AdClassResolver) args[0];
                String className = (String) args[1];
                // The hash only narrows the choice to one case; equals against the decoded name
                // confirms it, so a different name with the same hash still leaves index at -1.
                // Decoded names are not cached here, so each call decodes one name afresh.
                switch (className.hashCode()) {
                    // Every case has the same shape. Three arguments for decodeString are built
                    // from platform calls with fixed inputs plus a constant. decodeString leaves a
                    // String in dst[0], and only an equals match sets index. Here the length is 71
                    // plus the sign of the zoom-controls timeout: a positive timeout gives 72,
                    // zero gives 71, negative gives 70.
                    case -2147482553: {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 71;
                        // resolveOpacity(0, 0) returns its matching argument, 0, so the key is
                        // 27454; a fading-edge length below 65536 gives offset 4385.
                        char first = (char) (Drawable.resolveOpacity(0, 0) + 27454);
                        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4385;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        // After decodeString, dst[0] must hold a non-null String. Anything else
                        // makes the cast throw ClassCastException, or intern throw
                        // NullPointerException, before the comparison runs.
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 115;
                        }
                        break;
                    }
                    case -2084483744: {
                        // getOffsetBefore at offset 0 returns 0, resolveOpacity(0, 0) is 0, and
                        // axisFromString of an empty name is -1, so this case decodes 29 chars
                        // with key 35523 starting at index 105.
                        int length = TextUtils.getOffsetBefore("", 0) + 29;
                        char first = (char) (Drawable.resolveOpacity(0, 0) + 35523);
                        int offset = MotionEvent.axisFromString("") + 106;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 4;
                        }
                        break;
                    }
                    case -2084440530: {
                        // resolveSize(0, 0) is 0 and -1 - (-1) is 0, so the length is 29 and the
                        // key 0; while the thread id is below 2^22 the offset is 4356.
                        int length = View.resolveSize(0, 0) + 29;
                        char first = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        int offset = (android.os.Process.myTid() >> 22) + 4356;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 114;
                        }
                        break;
                    }
                    case -2080197861: {
                        // 20 minus the -1 that axisFromString returns for an empty name gives a
                        // length of 21.
                        int length = 20 - MotionEvent.axisFromString("");
                        char first = (char) (TextUtils.indexOf("", "") + 33901);
                        int offset = 466 - KeyEvent.getDeadChar(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 12;
                        }
                        break;
                    }
                    case -2073361553: {
                        int length = 23 - TextUtils.indexOf("", "", 0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char first = (char) (65239 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)));
                        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 5185;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 140;
                        }
                        break;
                    }
                    case -2006952045: {
                        // A shift by 8 turns any scroll-bar size or window touch slop below 256
                        // into 0, and the empty search gives -1, so length 20, key 14171 and
                        // offset 2385.
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                        char first = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 14172);
                        int offset = 2385 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 69;
                        }
                        break;
                    }
                    case -1935156672: {
                        // Length 18 - 0 = 18; a positive uptime makes the key 1 - 1 = 0;
                        // Color.red(0) is 0, so the offset is 2327.
                        int length = 18 - View.resolveSize(0, 0);
                        long uptime = SystemClock.uptimeMillis();
                        char first = (char) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) - 1);
                        int offset = 2327 - Color.red(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 66;
                        }
                        break;
                    }
                    case -1912632363: {
                        // 69 - 48 gives length 21; complexToFraction of zero data is 0.0, so the
                        // key stays 30188; a zero PointF length keeps the offset at 979.
                        int length = 69 - AndroidCharacter.getMirror('0');
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char first = (char) ((fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 30188);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int offset = (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 979;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 31;
                        }
                        break;
                    }
                    case -1901307053: {
                        // A positive elapsed realtime gives length 7 - 1 = 6; the key is -16745586
                        // + 16777216 = 31630; the offset is 3804 - (-1) = 3805.
                        long elapsed = SystemClock.elapsedRealtime();
                        int length = 7 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
                        char first = (char) (-16745586 - Color.rgb(0, 0, 0));
                        int offset = 3804 - TextUtils.indexOf("", '0', 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 101;
                        }
                        break;
                    }
                    case -1894963060: {
                        // alpha(0) is 0 and getCapsMode with no requested modes is 0, so length 25
                        // and key 0; group position 0 gives offset 545.
                        int length = Color.alpha(0) + 25;
                        char first = (char) TextUtils.getCapsMode("", 0, 0);
                        int offset = 545 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 14;
                        }
                        break;
                    }
                    case -1894919846: {
                        // getMode(0) is 0, so length 25; an empty key name gives keycode 0 and key
                        // 35332; the offset is 4262 - (-1) = 4263.
                        int length = 25 - View.MeasureSpec.getMode(0);
                        char first = (char) (KeyEvent.keyCodeFromString("") + 35332);
                        int offset = 4262 - MotionEvent.axisFromString("");
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 112;
                        }
                        break;
                    }
                    case -1882970486: {
                        // Length 28, key 0 while the edge slop is below 65536, and offset 2467,
                        // since getAbsoluteGravity(0, 0) returns 0.
                        int length = 28 - ExpandableListView.getPackedPositionGroup(0L);
                        char first = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = Gravity.getAbsoluteGravity(0, 0) + 2467;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 71;
                        }
                        break;
                    }
                    case -1855814164: {
                        // A process id below 2^22 gives length 71; the key is 0 for a double-tap
                        // timeout below 65536; a minimum volume of 0.0 keeps the offset at 2725.
                        int length = (android.os.Process.myPid() >> 22) + 71;
                        char first = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        int offset = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 2725;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 78;
                        }
                        break;
                    }
                    case -1812280864: {
                        // getDefaultSize(0, 0) returns its size 0, so length 28, key 49086 and
                        // offset 1233.
                        int length = View.getDefaultSize(0, 0) + 28;
                        char first = (char) (TextUtils.getCapsMode("", 0, 0) + 49086);
                        int offset = 1233 - View.getDefaultSize(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 37;
                        }
                        break;
                    }
                    case -1751610425: {
                        // Length 74 - 0 = 74 and key -1 + 1 = 0.
                        int length = 74 - Color.green(0);
                        char first = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int offset = KeyEvent.getDeadChar(0, 0) + 2924;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 82;
                        }
                        break;
                    }
                    case -1710811530: {
                        // A positive CPU time gives length 62; the key is 11138 for a scroll-bar
                        // size below 256; the offset is 2405 for a fading-edge length below 65536.
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int length = 63 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
                        char first = (char) (11138 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2405;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 70;
                        }
                        break;
                    }
                    case -1638377655: {
                        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and the
                        // shift by 6 gives 0: length 68, key 10297, and 3351 as the offset with a
                        // positive uptime.
                        int length = 68 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char first = (char) (TextUtils.getCapsMode("", 0, 0) + 10297);
                        long uptime = SystemClock.uptimeMillis();
                        int offset = 3352 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 92;
                        }
                        break;
                    }
                    case -1563756446: {
                        // argb(0, 0, 0, 0) is 0 and getCapsMode is 0, so length 29, key 41877 and
                        // offset 2895.
                        int length = Color.argb(0, 0, 0, 0) + 29;
                        char first = (char) (TextUtils.getCapsMode("", 0, 0) + 41877);
                        int offset = View.getDefaultSize(0, 0) + 2895;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 81;
                        }
                        break;
                    }
                    case -1555384436: {
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char first = (char) ((packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 31915);
                        int offset = TextUtils.lastIndexOf("", '0') + 2619;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 75;
                        }
                        break;
                    }
                    case -1542093832: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int length = 14 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char first = (char) (-1 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)));
                        int offset = AndroidCharacter.getMirror('0') + 4726;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 126;
                        }
                        break;
                    }
                    case -1541276185: {
                        // Length 13, key 0 and offset 4693, since resolveSizeAndState(0, 0, 0) is
                        // 0.
                        int length = 13 - ExpandableListView.getPackedPositionGroup(0L);
                        char first = (char) View.resolveSizeAndState(0, 0, 0);
                        int offset = View.resolveSizeAndState(0, 0, 0) + 4693;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 123;
                        }
                        break;
                    }
                    case -1519379164: {
                        // Length 25; makeMeasureSpec(0, 0) is 0, so key 20137; the offset is 1498
                        // - (-1) = 1499.
                        int length = 25 - View.resolveSize(0, 0);
                        char first = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 20137);
                        int offset = 1498 - TextUtils.indexOf("", '0');
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 43;
                        }
                        break;
                    }
                    case -1502683615: {
                        // Length 35 - (-1) = 36; a minimum volume of 0.0 keeps the key at 37287;
                        // the offset is -1 + 4707 = 4706.
                        int length = 35 - TextUtils.indexOf("", '0', 0);
                        float minVolume = AudioTrack.getMinVolume();
                        char first = (char) ((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 37287);
                        int offset = TextUtils.indexOf("", '0') + 4707;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 124;
                        }
                        break;
                    }
                    case -1489776488: {
                        int length = 63 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char first = (char) (64114 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)));
                        int offset = TextUtils.lastIndexOf("", '0') + 571;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 15;
                        }
                        break;
                    }
                    case -1463580076: {
                        // Length -1 + 70 = 69, key -1 + 1 = 0, and offset 2243 for a thread id
                        // below 2^22.
                        int length = TextUtils.indexOf("", '0', 0, 0) + 70;
                        char first = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        int offset = (android.os.Process.myTid() >> 22) + 2243;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 64;
                        }
                        break;
                    }
                    case -1414407790: {
                        // -16777199 - (-16777216) gives length 17; key 50674 for a tap timeout
                        // below 65536; offset -1 + 1334 = 1333.
                        int length = -16777199 - Color.rgb(0, 0, 0);
                        char first = (char) (50674 - (ViewConfiguration.getTapTimeout() >> 16));
                        int offset = TextUtils.lastIndexOf("", '0') + 1334;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 39;
                        }
                        break;
                    }
                    case -1360683101: {
                        // Group position 0 gives length 21; with the key-repeat delay and edge
                        // slop below 65536, key 41546 and offset 880.
                        int length = ExpandableListView.getPackedPositionGroup(0L) + 21;
                        char first = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 41546);
                        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 880;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 26;
                        }
                        break;
                    }
                    case -1323162830: {
                        long elapsed = SystemClock.elapsedRealtime();
                        // A positive elapsed realtime gives length 26, and a maximum volume above
                        // 0 gives key 45934; with a drawing-cache size below 2^24 the offset is
                        // 5159, so this slice ends at 5185, where the -2073361553 case starts.
                        int length = (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 25;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char first = (char) (45935 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
                        int offset = 5159 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 139;
                        }
                        break;
                    }
                    case -1299821331: {
                        // Length 15 - (-1) = 16 and key 0; with a touch slop below 256 the offset
                        // is 5130, so the slice ends at 5146, the start of the 30265955 case.
                        int length = 15 - TextUtils.indexOf("", '0', 0);
                        char first = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        int offset = 5130 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 137;
                        }
                        break;
                    }
                    case -1258012061: {
                        // Length 36, key 0 for a window touch slop below 256, and offset 750 for a
                        // drawing-cache size below 2^24.
                        int length = Color.red(0) + 36;
                        char first = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int offset = 750 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 19;
                        }
                        break;
                    }
                    case -1207533646: {
                        int length = (byte) KeyEvent.getModifierMetaStateMask() + 73;
                        char first = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int offset = 2823 - (android.os.Process.myPid() >> 22);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 80;
                        }
                        break;
                    }
                    case -1198366225: {
                        float minVolume = AudioTrack.getMinVolume();
                        // A minimum volume of 0.0 gives length 25; the key is 53380 for a minimum
                        // fling velocity below 65536; the offset is 0 + 18 = 18.
                        int length = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 25;
                        char first = (char) (53380 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int offset = Color.argb(0, 0, 0, 0) + 18;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 2;
                        }
                        break;
                    }
                    case -1179852487: {
                        // Length 66, key -1 + 1 = 0, and offset 3529 for a drawing-cache size
                        // below 2^24.
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 66;
                        char first = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int offset = 3529 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 96;
                        }
                        break;
                    }
                    case -1170907271: {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // A positive global-action timeout gives length 71; the offset is 660 for
                        // a pressed-state duration below 65536.
                        int length = (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)) + 70;
                        char first = (char) (48759 - (byte) KeyEvent.getModifierMetaStateMask());
                        int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 660;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 17;
                        }
                        break;
                    }
                    case -1156421119: {
                        // getPackedPositionType(0L) is 0, the group type, so length 68, key 48691,
                        // and offset 2008 for a touch slop below 256.
                        int length = 68 - ExpandableListView.getPackedPositionType(0L);
                        char first = (char) (Drawable.resolveOpacity(0, 0) + 48691);
                        int offset = 2008 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 58;
                        }
                        break;
                    }
                    case -1043389578: {
                        // combineMeasuredStates(0, 0) is 0, so length 61; the key is -1 + 2567 =
                        // 2566 and the offset 405 - 0 = 405.
                        int length = View.combineMeasuredStates(0, 0) + 61;
                        char first = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 2567);
                        int offset = 405 - Color.argb(0, 0, 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 11;
                        }
                        break;
                    }
                    case -1031004297: {
                        int length = Color.blue(0) + 17;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char first = (char) ((fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 37061);
                        int offset = KeyEvent.getDeadChar(0, 0) + 1944;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 53;
                        }
                        break;
                    }
                    case -1023179768: {
                        float minVolume = AudioTrack.getMinVolume();
                        // With a minimum volume of 0.0 the length is 21 and the key 37221; the
                        // offset is 3095 for a fading-edge length below 65536.
                        int length = 21 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                        char first = (char) (TextUtils.getOffsetBefore("", 0) + 37221);
                        int offset = 3095 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 85;
                        }
                        break;
                    }
                    case -1011913335: {
                        float complexFloat = TypedValue.complexToFloat(0);
                        // complexToFloat(0) is 0.0, so length 21; key 38032; offset 859 for a
                        // double-tap timeout below 65536.
                        int length = (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)) + 21;
                        char first = (char) (38032 - View.getDefaultSize(0, 0));
                        int offset = 859 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 25;
                        }
                        break;
                    }
                    case -976477695: {
                        // Length 58; getPackedPositionChild(0L) is -1 for a group position, so the
                        // key is 0; a positive global-action timeout makes the offset 487.
                        int length = 58 - TextUtils.getOffsetBefore("", 0);
                        char first = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset = (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)) + 486;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 13;
                        }
                        break;
                    }
                    case -952850133: {
                        int length = KeyEvent.normalizeMetaState(0) + 23;
                        char first = (char) (28864 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int offset = 5228 - ExpandableListView.getPackedPositionType(0L);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 142;
                        }
                        break;
                    }
                    case -940195592: {
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 31;
                        // Length 31 and key 0 for small scroll-bar and double-tap values; a
                        // positive global-action timeout makes the offset 201.
                        char first = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset = 202 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 6;
                        }
                        break;
                    }
                    case -937243809: {
                        // A positive elapsed realtime gives length 23; a zero fraction keeps the
                        // offset at 5051, so this slice covers 5051 to 5073, directly after the
                        // 1112878853 case.
                        long elapsed = SystemClock.elapsedRealtime();
                        int length = 24 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
                        char first = (char) (KeyEvent.getDeadChar(0, 0) + 38737);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 5051;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters secondaryCounter is 1, so next is 78:
                            // tertiaryCounter becomes 78, and because 78 is even the index is 134.
                            // An odd next gives 14081, which the class switch does not list, so
                            // resolve returns null for this name.
                            int next = secondaryCounter + 77;
                            tertiaryCounter = next % 128;
                            index = next % 2 != 0 ? 14081 : 134;
                        }
                        break;
                    }
                    case -937176233: {
                        int length = View.getDefaultSize(0, 0) + 25;
                        char first = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 2296);
                        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 901;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 27;
                        }
                        break;
                    }
                    case -907411716: {
                        // Length 65, key -1 + 45753 = 45752, and offset 4198.
                        int length = 65 - Color.argb(0, 0, 0, 0);
                        char first = (char) (TextUtils.lastIndexOf("", '0') + 45753);
                        int offset = 4198 - Color.red(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 111;
                        }
                        break;
                    }
                    case -903152352: {
                        // Length 22 and key 0 for a fading-edge length and maximum fling velocity
                        // below 65536; offset -1 + 3420 = 3419.
                        int length = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char first = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int offset = TextUtils.indexOf("", '0', 0, 0) + 3420;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 93;
                        }
                        break;
                    }
                    case -826443394: {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = 16 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1));
                        char first = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 4868;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 129;
                        }
                        break;
                    }
                    case -808912197: {
                        // A positive elapsed realtime gives length 58; 48 - 48 makes the key 0;
                        // Color.blue(0) is 0, so the offset is 1000.
                        long elapsed = SystemClock.elapsedRealtime();
                        int length = (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 57;
                        char first = (char) (AndroidCharacter.getMirror('0') - 48);
                        int offset = Color.blue(0) + 1000;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters tertiaryCounter is 0, so next is 25:
                            // secondaryCounter becomes 25 and, next being odd, the index is 32; an
                            // even next would give 47, which the class switch maps to a different
                            // class.
                            int next = tertiaryCounter + 25;
                            secondaryCounter = next % 128;
                            index = next % 2 == 0 ? 47 : 32;
                        }
                        break;
                    }
                    case -780459158: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // A positive scroll friction gives length 11; the key is 0 for a
                        // long-press timeout below 65536; the offset is -1 + 8 = 7.
                        int length = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 10;
                        char first = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int offset = TextUtils.lastIndexOf("", '0') + 8;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 1;
                        }
                        break;
                    }
                    case -778612409: {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 64;
                        char first = (char) KeyEvent.keyCodeFromString("");
                        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 2636;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 76;
                        }
                        break;
                    }
                    case -640236353: {
                        // Length 64; the priority term is 0 as in the -1638377655 case, so key 0;
                        // the offset is 4885 for a thread id below 2^22.
                        int length = 64 - TextUtils.getCapsMode("", 0, 0);
                        char first = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int offset = 4885 - (android.os.Process.myTid() >> 22);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 130;
                        }
                        break;
                    }
                    case -611240996: {
                        // Length -1 + 64 = 63, key 12094 and offset 2089.
                        int length = TextUtils.lastIndexOf("", '0', 0) + 64;
                        char first = (char) (View.getDefaultSize(0, 0) + 12094);
                        int offset = View.resolveSizeAndState(0, 0, 0) + 2089;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // Only the counter moves here: from the initial counters
                            // tertiaryCounter becomes (1 + 107) % 128 = 108, and the index is 60
                            // regardless.
                            tertiaryCounter = (secondaryCounter + 107) % 128;
                            index = 60;
                        }
                        break;
                    }
                    case -562343315: {
                        // Length 70 and key 0 for a small touch slop and edge slop; offset 2495.
                        int length = (ViewConfiguration.getTouchSlop() >> 8) + 70;
                        char first = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = Drawable.resolveOpacity(0, 0) + 2495;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 72;
                        }
                        break;
                    }
                    case -498500791: {
                        int length = View.resolveSize(0, 0) + 17;
                        float complexFloat = TypedValue.complexToFloat(0);
                        char first = (char) (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1));
                        int offset = 4787 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 127;
                        }
                        break;
                    }
                    case -488645006: {
                        // Length -1 + 14 = 13; key 14597 for a small minimum fling velocity;
                        // offset 2076 for a process id below 2^22.
                        int length = TextUtils.lastIndexOf("", '0') + 14;
                        char first = (char) (14597 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int offset = 2076 - (android.os.Process.myPid() >> 22);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 59;
                        }
                        break;
                    }
                    case -426064593: {
                        int length = 15 - TextUtils.indexOf("", "", 0, 0);
                        char first = (char) (View.resolveSize(0, 0) + 37594);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 785;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 20;
                        }
                        break;
                    }
                    case -387502687: {
                        // 48 - 18 gives length 30; the key is 40483 for a thread id below 2^22;
                        // the offset is 5074, so this slice covers 5074 to 5103 and the 334194850
                        // case starts at 5104.
                        int length = AndroidCharacter.getMirror('0') - 18;
                        char first = (char) ((android.os.Process.myTid() >> 22) + 40483);
                        int offset = 5074 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 135;
                        }
                        break;
                    }
                    case -346013451: {
                        // Length 24, key 0 and offset 3505 while the fling velocity, scroll delay
                        // and maximum key code are below 65536.
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
                        char first = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 3505;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 95;
                        }
                        break;
                    }
                    case -341836472: {
                        int length = 74 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        // Length 74; normalizeMetaState(0) is 0, so key 0; getTrimmedLength of
                        // empty text is 0, so offset 3627.
                        char first = (char) KeyEvent.normalizeMetaState(0);
                        int offset = TextUtils.getTrimmedLength("") + 3627;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 98;
                        }
                        break;
                    }
                    case -338016673: {
                        // Length 20; a minimum volume of 0.0 gives key 0; the offset is -1 + 5209
                        // = 5208, so the slice ends at 5228, where the -952850133 case starts.
                        int length = Color.green(0) + 20;
                        float minVolume = AudioTrack.getMinVolume();
                        char first = (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 5209;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 141;
                        }
                        break;
                    }
                    case -291162505: {
                        // Length 7 for a key-repeat timeout below 65536; a positive zoom timeout
                        // makes the key 1 - 1 = 0; a thread id below 2^22 makes the offset 0, the
                        // start of the table.
                        int length = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char first = (char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1);
                        int offset = android.os.Process.myTid() >> 22;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 0;
                        }
                        break;
                    }
                    case -262365637: {
                        // Length 67, key 55639 and offset 4481 for fade and jump-tap durations
                        // below 65536.
                        int length = Color.blue(0) + 67;
                        char first = (char) (55639 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        int offset = 4481 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 117;
                        }
                        break;
                    }
                    case -251976957: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A maximum volume above 0 gives length 19; normalizeMetaState(0) is 0, so
                        // the key is 19231; the offset is 731 for a small touch slop.
                        int length = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 18;
                        char first = (char) (KeyEvent.normalizeMetaState(0) + 19231);
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 731;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 18;
                        }
                        break;
                    }
                    case -236799324: {
                        // Length 61; 48 - 48 gives key 0; a positive uptime makes the offset 3834.
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 61;
                        char first = (char) (48 - AndroidCharacter.getMirror('0'));
                        long uptime = SystemClock.uptimeMillis();
                        int offset = (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 3833;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 103;
                        }
                        break;
                    }
                    case -216229772: {
                        // Length 66 and key 0; the offset is 3259 for a long-press timeout below
                        // 65536.
                        int length = Color.argb(0, 0, 0, 0) + 66;
                        char first = (char) (AndroidCharacter.getMirror('0') - 48);
                        int offset = 3259 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 90;
                        }
                        break;
                    }
                    case -195402654: {
                        // With a process id below 2^22: length 31, offset 3701, and key 32975 for
                        // a small edge slop.
                        int length = 31 - (android.os.Process.myPid() >> 22);
                        char first = (char) (32975 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int offset = (android.os.Process.myPid() >> 22) + 3701;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 99;
                        }
                        break;
                    }
                    case -181326934: {
                        // Length 15, key 63532, and offset 2312 for a small touch slop and
                        // long-press timeout.
                        int length = 15 - (ViewConfiguration.getTouchSlop() >> 8);
                        char first = (char) (View.resolveSize(0, 0) + 63532);
                        int offset = 2312 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 65;
                        }
                        break;
                    }
                    case -128562923: {
                        // Length 64 and key 0; a maximum volume above 0 makes the offset 4804.
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 64;
                        char first = (char) View.resolveSizeAndState(0, 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int offset = 4805 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 128;
                        }
                        break;
                    }
                    case -66748307: {
                        // Length 31 as the priority term is 0; the key is 1746 - (-1) = 1747; a
                        // positive zoom timeout makes the offset 1591.
                        int length = 31 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char first = (char) (1746 - MotionEvent.axisFromString(""));
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 1590;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 45;
                        }
                        break;
                    }
                    case -47208081: {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // Any thread time of 0 or more gives length 21; offsetBefore at 0 gives
                        // key 0; group position 0 keeps the offset at 5261, right after the
                        // 1059475367 case.
                        int length = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 20;
                        char first = (char) TextUtils.getOffsetBefore("", 0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)) + 5261;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 144;
                        }
                        break;
                    }
                    case 29745412: {
                        int length = 32 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char first = (char) ((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 15217);
                        int offset = 3594 - ImageFormat.getBitsPerPixel(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 97;
                        }
                        break;
                    }
                    case 30265955: {
                        // Length 13 and key 0; getOffsetAfter on empty text at 0 returns 0, so the
                        // offset is 5146 and the slice ends at 5159.
                        int length = 13 - View.combineMeasuredStates(0, 0);
                        char first = (char) View.resolveSize(0, 0);
                        int offset = 5146 - TextUtils.getOffsetAfter("", 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 138;
                        }
                        break;
                    }
                    case 68374888: {
                        int length = KeyEvent.normalizeMetaState(0) + 17;
                        char first = (char) (62159 - ExpandableListView.getPackedPositionType(0L));
                        int offset = 1991 - Color.blue(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters tertiaryCounter is 0, so next is 47:
                            // secondaryCounter becomes 47 and, next being odd, the index is 57; an
                            // even next gives 67.
                            int next = tertiaryCounter + 47;
                            secondaryCounter = next % 128;
                            index = next % 2 == 0 ? 67 : 57;
                        }
                        break;
                    }
                    case 136876928: {
                        int length = 13 - View.resolveSize(0, 0);
                        char first = (char) Color.alpha(0);
                        int offset = 3166 - ImageFormat.getBitsPerPixel(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 87;
                        }
                        break;
                    }
                    case 137694947: {
                        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 29;
                        char first = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int offset = 3895 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 104;
                        }
                        break;
                    }
                    case 144567765: {
                        // Length 61 - (-1) = 62; the key is 0 for a thread id below 2^22.
                        int length = 61 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char first = (char) (android.os.Process.myTid() >> 22);
                        int offset = TextUtils.indexOf("", "") + 43;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 3;
                        }
                        break;
                    }
                    case 151153869: {
                        // Length 75, key 41121, and offset 232 since getCapsMode is 0.
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 75;
                        char first = (char) (View.resolveSize(0, 0) + 41121);
                        int offset = 232 - TextUtils.getCapsMode("", 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 7;
                        }
                        break;
                    }
                    case 157549360: {
                        // Length 67; the key is -1 - (-1) = 0; the offset is 1432.
                        int length = 67 - ExpandableListView.getPackedPositionType(0L);
                        char first = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        int offset = View.combineMeasuredStates(0, 0) + 1432;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 42;
                        }
                        break;
                    }
                    case 195705047: {
                        int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
                        // -16777216 + 16777216 gives key 0; a thread time of 0 or more gives
                        // offset 1147; the length is 22 for a tap timeout below 65536.
                        char first = (char) (Color.rgb(0, 0, 0) + 16777216);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int offset = 1148 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters next is 1 + 43 = 44: tertiaryCounter
                            // becomes 44 and, next being even, the index is 35; an odd next gives
                            // 33.
                            int next = secondaryCounter + 43;
                            tertiaryCounter = next % 128;
                            index = next % 2 != 0 ? 33 : 35;
                        }
                        break;
                    }
                    case 208252830: {
                        // Length -1 + 74 = 73; a positive global-action timeout gives key 0; the
                        // offset is 3732.
                        int length = TextUtils.lastIndexOf("", '0', 0) + 74;
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char first = (char) (1 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)));
                        int offset = 3732 - View.getDefaultSize(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 100;
                        }
                        break;
                    }
                    case 230436436: {
                        // Length 18, key 0 and offset 1697.
                        int length = TextUtils.lastIndexOf("", '0', 0) + 19;
                        char first = (char) Color.argb(0, 0, 0, 0);
                        int offset = Color.green(0) + 1697;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 47;
                        }
                        break;
                    }
                    case 234018573: {
                        long elapsed = SystemClock.elapsedRealtime();
                        int length = 14 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char first = (char) (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int offset = (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 4663;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 121;
                        }
                        break;
                    }
                    case 251491772: {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // A thread time of 0 or more gives length 55; the key is 0 and the offset
                        // -1 + 3181 = 3180.
                        int length = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 54;
                        char first = (char) Color.blue(0);
                        int offset = TextUtils.indexOf("", '0') + 3181;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 88;
                        }
                        break;
                    }
                    case 265037010: {
                        // Length 11, key 0, and offset 2152 since the trimmed length of empty text
                        // is 0.
                        int length = 11 - View.MeasureSpec.getSize(0);
                        char first = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int offset = 2152 - TextUtils.getTrimmedLength("");
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 61;
                        }
                        break;
                    }
                    case 334194850: {
                        // Length 26; offset 5104, so this slice ends at 5130, where the
                        // -1299821331 case starts.
                        int length = Drawable.resolveOpacity(0, 0) + 26;
                        char first = (char) (TextUtils.indexOf("", "", 0, 0) + 13126);
                        int offset = View.resolveSizeAndState(0, 0, 0) + 5104;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters tertiaryCounter becomes (1 + 47) % 128 =
                            // 48; the index is 136 regardless.
                            tertiaryCounter = (secondaryCounter + 47) % 128;
                            index = 136;
                        }
                        break;
                    }
                    case 367566052: {
                        // Length 51 for a maximum key code below 65536; a positive elapsed
                        // realtime gives key 61227; a thread time of 0 or more gives offset 3116.
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 51;
                        long elapsed = SystemClock.elapsedRealtime();
                        char first = (char) (61228 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)));
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int offset = 3117 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 86;
                        }
                        break;
                    }
                    case 445071175: {
                        // Length 26 and key 0; the offset is 2998 for a tap timeout below 65536.
                        int length = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char first = (char) View.MeasureSpec.getMode(0);
                        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 2998;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 83;
                        }
                        break;
                    }
                    case 449069354: {
                        int length = 23 - (ViewConfiguration.getTapTimeout() >> 16);
                        char first = (char) KeyEvent.getDeadChar(0, 0);
                        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 382;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 10;
                        }
                        break;
                    }
                    case 449112568: {
                        int length = 22 - TextUtils.lastIndexOf("", '0', 0);
                        char first = (char) (37158 - (ViewConfiguration.getTapTimeout() >> 16));
                        int offset = android.os.Process.getGidForName("") + 3812;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 102;
                        }
                        break;
                    }
                    case 462373235: {
                        int length = 68 - TextUtils.indexOf("", "", 0, 0);
                        char first = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        int offset = TextUtils.indexOf("", '0', 0) + 4289;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 113;
                        }
                        break;
                    }
                    case 568504692: {
                        int length = TextUtils.indexOf("", '0') + 64;
                        char first = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int offset = TextUtils.getOffsetBefore("", 0) + 1084;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 34;
                        }
                        break;
                    }
                    case 617609264: {
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 24;
                        // Length 24; the key is -16760295 + 16777216 = 16921; a positive
                        // global-action timeout gives offset 3235.
                        char first = (char) (-16760295 - Color.rgb(0, 0, 0));
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset = 3236 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 89;
                        }
                        break;
                    }
                    case 714373586: {
                        float minVolume = AudioTrack.getMinVolume();
                        // A minimum volume of 0.0 gives length 24; a positive uptime gives key
                        // 63935; the offset is 4457 for a small window touch slop.
                        int length = 24 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                        long uptime = SystemClock.uptimeMillis();
                        char first = (char) ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 63934);
                        int offset = 4457 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 116;
                        }
                        break;
                    }
                    case 754578761: {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = 31 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1));
                        char first = (char) (12243 - (ViewConfiguration.getTapTimeout() >> 16));
                        int offset = 4548 - ExpandableListView.getPackedPositionType(0L);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 118;
                        }
                        break;
                    }
                    case 800555300: {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int length = (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 27;
                        char first = (char) TextUtils.indexOf("", "", 0, 0);
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 633;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 16;
                        }
                        break;
                    }
                    case 812379549: {
                        int length = TextUtils.lastIndexOf("", '0', 0) + 25;
                        char first = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 22994);
                        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1853;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 51;
                        }
                        break;
                    }
                    case 814331752: {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = 67 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1));
                        char first = (char) Gravity.getAbsoluteGravity(0, 0);
                        int offset = Color.argb(0, 0, 0, 0) + 1876;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 52;
                        }
                        break;
                    }
                    case 817018885: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int length = 27 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                        char first = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 3326;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters next is 0 + 21 = 21: secondaryCounter
                            // becomes 21 and, next being odd, the index is 91; an even next gives
                            // 93.
                            int next = tertiaryCounter + 21;
                            secondaryCounter = next % 128;
                            index = next % 2 != 0 ? 91 : 93;
                        }
                        break;
                    }
                    case 865259444: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A maximum volume above 0 gives length 44 and, read again, offset 2574;
                        // the key is 0.
                        int length = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 43;
                        char first = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        float maxVolumeAgain = AudioTrack.getMaxVolume();
                        int offset = (maxVolumeAgain > 0.0F ? 1 : (maxVolumeAgain == 0.0F ? 0 : -1)) + 2573;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 74;
                        }
                        break;
                    }
                    case 880412762: {
                        float minVolume = AudioTrack.getMinVolume();
                        // Length 16; the key is -1 - (-1) = 0; alpha(0) is 0, so the offset is
                        // 5298.
                        int length = 16 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                        char first = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        int offset = 5298 - Color.alpha(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 146;
                        }
                        break;
                    }
                    case 884492167: {
                        int length = View.combineMeasuredStates(0, 0) + 12;
                        // Length 12; the key is 29131 - (-1) = 29132.
                        char first = (char) (29131 - MotionEvent.axisFromString(""));
                        int offset = android.os.Process.getGidForName("") + 2374;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 68;
                        }
                        break;
                    }
                    case 900498768: {
                        // Length 69; a maximum volume above 0 gives key 0 and offset 4971.
                        int length = 69 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char first = (char) (1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
                        float maxVolumeAgain = AudioTrack.getMaxVolume();
                        int offset = 4972 - (maxVolumeAgain > 0.0F ? 1 : (maxVolumeAgain == 0.0F ? 0 : -1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 132;
                        }
                        break;
                    }
                    case 916755356: {
                        // Length 22, key 0 and offset 4949 for small scroll-bar and drawing-cache
                        // sizes.
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 22;
                        char first = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int offset = Color.green(0) + 4949;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 131;
                        }
                        break;
                    }
                    case 982603533: {
                        int length = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char first = (char) (27396 - android.os.Process.getGidForName(""));
                        int offset = View.combineMeasuredStates(0, 0) + 2796;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters tertiaryCounter becomes (1 + 109) % 128 =
                            // 110; the index is 79 regardless.
                            tertiaryCounter = (secondaryCounter + 109) % 128;
                            index = 79;
                        }
                        break;
                    }
                    case 985782065: {
                        int length = ImageFormat.getBitsPerPixel(0) + 27;
                        char first = (char) (ExpandableListView.getPackedPositionType(0L) + 12882);
                        int offset = 2699 - TextUtils.indexOf("", "", 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 77;
                        }
                        break;
                    }
                    case 1024601154: {
                        // Length 75, key 15817, and offset 1622 since the packed type is 0.
                        int length = 75 - View.MeasureSpec.getSize(0);
                        char first = (char) (15817 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        int offset = ExpandableListView.getPackedPositionType(0L) + 1622;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 46;
                        }
                        break;
                    }
                    case 1057178930: {
                        // Length 74 - (-1) = 75; a minimum volume of 0.0 gives key 0; a zero
                        // fraction keeps the offset at 4580.
                        int length = 74 - TextUtils.lastIndexOf("", '0');
                        float minVolume = AudioTrack.getMinVolume();
                        char first = (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = 4580 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 119;
                        }
                        break;
                    }
                    case 1059475367: {
                        // Length 10 and key 0; offset 5251, so this slice ends at 5261, where the
                        // -47208081 case starts.
                        int length = 10 - View.getDefaultSize(0, 0);
                        char first = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        int offset = Color.alpha(0) + 5251;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 143;
                        }
                        break;
                    }
                    case 1112878853: {
                        // Length 11 for an edge slop below 65536; offset 5040, so this slice ends
                        // at 5051, where the -937243809 case starts.
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
                        char first = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int offset = Color.alpha(0) + 5040;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 133;
                        }
                        break;
                    }
                    case 1127063046: {
                        // Length 8 and key 0; the offset is 48 + 4607 = 4655.
                        int length = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char first = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int offset = AndroidCharacter.getMirror('0') + 4607;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 120;
                        }
                        break;
                    }
                    case 1204033814: {
                        int length = View.resolveSizeAndState(0, 0, 0) + 26;
                        char first = (char) (16717 - TextUtils.indexOf("", ""));
                        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3996;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 106;
                        }
                        break;
                    }
                    case 1223351908: {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // A positive global-action timeout gives length 64; the key is 13065; the
                        // offset is 3441 for a small key-repeat delay.
                        int length = (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)) + 63;
                        char first = (char) (13065 - Drawable.resolveOpacity(0, 0));
                        int offset = 3441 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 94;
                        }
                        break;
                    }
                    case 1257823156: {
                        // Length 27 and key 0; the offset is -16777216 + 16778017 = 801.
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
                        char first = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int offset = Color.rgb(0, 0, 0) + 16778017;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 21;
                        }
                        break;
                    }
                    case 1318898426: {
                        // Length 64, key 0, and offset 1169 since normalizeMetaState(0) is 0.
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 64;
                        char first = (char) Drawable.resolveOpacity(0, 0);
                        int offset = KeyEvent.normalizeMetaState(0) + 1169;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 36;
                        }
                        break;
                    }
                    case 1364034533: {
                        // Length 10 and offset 1981, since resolveSize(0, 0) is 0; key 51629 for a
                        // small scroll delay.
                        int length = View.resolveSize(0, 0) + 10;
                        char first = (char) (51629 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int offset = 1981 - View.resolveSize(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 56;
                        }
                        break;
                    }
                    case 1387141086: {
                        // Length 15 - (-1) = 16, key 33017, and offset 947 with a positive uptime.
                        int length = 15 - TextUtils.indexOf("", '0', 0, 0);
                        char first = (char) (Color.green(0) + 33017);
                        long uptime = SystemClock.uptimeMillis();
                        int offset = (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 946;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 29;
                        }
                        break;
                    }
                    case 1489489084: {
                        // Length 61, key 0 and offset 2163.
                        int length = Color.red(0) + 61;
                        char first = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int offset = Color.argb(0, 0, 0, 0) + 2163;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 62;
                        }
                        break;
                    }
                    case 1496888875: {
                        float complexFloat = TypedValue.complexToFloat(0);
                        // complexToFloat(0) is 0.0, so length 72; a maximum volume above 0 gives
                        // key 0; the offset is 1261.
                        int length = (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)) + 72;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char first = (char) (1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
                        int offset = View.MeasureSpec.getSize(0) + 1261;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 38;
                        }
                        break;
                    }
                    case 1505622627: {
                        // Length 16; a positive CPU time gives key 64901; the offset is 963 - 0 =
                        // 963.
                        int length = TextUtils.getCapsMode("", 0, 0) + 16;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        char first = (char) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 64900);
                        int offset = 963 - KeyEvent.keyCodeFromString("");
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 30;
                        }
                        break;
                    }
                    case 1542959707: {
                        long uptime = SystemClock.uptimeMillis();
                        int length = 24 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
                        char first = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        int offset = 1409 - TextUtils.indexOf("", "", 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 41;
                        }
                        break;
                    }
                    case 1555324741: {
                        int length = 22 - (android.os.Process.myTid() >> 22);
                        // The key is -16722563 + 16777216 = 54653.
                        char first = (char) (-16722563 - Color.rgb(0, 0, 0));
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 1771;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters next is 1 + 75 = 76: tertiaryCounter
                            // becomes 76 and, next being even, the index is 49; an odd next gives
                            // 29.
                            int next = secondaryCounter + 75;
                            tertiaryCounter = next % 128;
                            index = next % 2 != 0 ? 29 : 49;
                        }
                        break;
                    }
                    case 1555367955: {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // Length 22, key 0 for group position 0, and offset 4176 with the priority
                        // term at 0.
                        int length = (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 22;
                        char first = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4176;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 110;
                        }
                        break;
                    }
                    case 1596007306: {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 11;
                        char first = (char) (View.MeasureSpec.getMode(0) + 55524);
                        int offset = 1961 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 54;
                        }
                        break;
                    }
                    case 1607560298: {
                        float minVolume = AudioTrack.getMinVolume();
                        // Length 19, key 0, and offset 2224.
                        int length = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 19;
                        char first = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int offset = 2224 - View.resolveSizeAndState(0, 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 63;
                        }
                        break;
                    }
                    case 1608882478: {
                        // Length 55, key 0, and offset 1715.
                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 55;
                        char first = (char) Color.alpha(0);
                        int offset = 1715 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 48;
                        }
                        break;
                    }
                    case 1648509008: {
                        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                        char first = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = 5281 - (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 145;
                        }
                        break;
                    }
                    case 1656441335: {
                        // Length 60, key 0, and offset -1 + 1793 = 1792.
                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 60;
                        char first = (char) View.getDefaultSize(0, 0);
                        int offset = ExpandableListView.getPackedPositionChild(0L) + 1793;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 50;
                        }
                        break;
                    }
                    case 1666207930: {
                        int length = 10 - TextUtils.indexOf("", "", 0);
                        char first = (char) (30869 - TextUtils.getOffsetBefore("", 0));
                        long uptime = SystemClock.uptimeMillis();
                        int offset = 835 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 23;
                        }
                        break;
                    }
                    case 1674205967: {
                        // Length 10; a maximum volume above 0 gives key 0.
                        int length = Color.alpha(0) + 10;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char first = (char) (1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
                        int offset = 1970 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 55;
                        }
                        break;
                    }
                    case 1699144785: {
                        // Length 21, key 27771, and offset -1 + 4092 = 4091.
                        int length = 21 - Color.red(0);
                        char first = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27771);
                        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 4092;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 108;
                        }
                        break;
                    }
                    case 1705997695: {
                        long uptime = SystemClock.uptimeMillis();
                        // A positive uptime gives length 69, and a positive elapsed realtime gives
                        // offset 4022; the key is 20907.
                        int length = 70 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
                        char first = (char) (20907 - TextUtils.getOffsetBefore("", 0));
                        long elapsed = SystemClock.elapsedRealtime();
                        int offset = (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 4021;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 107;
                        }
                        break;
                    }
                    case 1720043907: {
                        // Length 21, key 0 and offset 926 for small fling velocities.
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21;
                        char first = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int offset = View.combineMeasuredStates(0, 0) + 926;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 28;
                        }
                        break;
                    }
                    case 1725157173: {
                        // Length -1 + 16 = 15, key 0, and offset 844 with a positive zoom timeout.
                        int length = ExpandableListView.getPackedPositionChild(0L) + 16;
                        char first = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 845 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 24;
                        }
                        break;
                    }
                    case 1739338785: {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int length = (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 67;
                        char first = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int offset = 1523 - ImageFormat.getBitsPerPixel(0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            // From the initial counters next is 0 + 19 = 19: secondaryCounter
                            // becomes 19 and, next being odd, the index is 44; an even next gives
                            // 110.
                            int next = tertiaryCounter + 19;
                            secondaryCounter = next % 128;
                            index = next % 2 == 0 ? 110 : 44;
                        }
                        break;
                    }
                    case 1777253151: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // A positive scroll friction gives length 56; a positive zoom timeout
                        // gives key 5625; the offset is 326 for a process id below 2^22.
                        int length = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 55;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char first = (char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 5624);
                        int offset = (android.os.Process.myPid() >> 22) + 326;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 9;
                        }
                        break;
                    }
                    case 1817629081: {
                        int length = 8 - TextUtils.lastIndexOf("", '0');
                        char first = (char) View.resolveSizeAndState(0, 0, 0);
                        int offset = 2565 - TextUtils.indexOf("", "");
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 73;
                        }
                        break;
                    }
                    case 1818181007: {
                        // Length -1 + 60 = 59; group position 0 gives key 2411; a positive elapsed
                        // realtime gives offset 1350.
                        int length = TextUtils.indexOf("", '0') + 60;
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char first = (char) (2411 - (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)));
                        long elapsed = SystemClock.elapsedRealtime();
                        int offset = 1351 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 40;
                        }
                        break;
                    }
                    case 1826471804: {
                        // Length 71 - (-1) = 72; the key is -1 + 3142 = 3141; the offset is 3924.
                        int length = 71 - ExpandableListView.getPackedPositionChild(0L);
                        char first = (char) (TextUtils.indexOf("", '0', 0) + 3142);
                        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 3924;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 105;
                        }
                        break;
                    }
                    case 1845366671: {
                        // Length 28 and key 0; a positive scroll friction gives offset 2345.
                        int length = 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char first = (char) KeyEvent.keyCodeFromString("");
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 2344;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 67;
                        }
                        break;
                    }
                    case 1874023402: {
                        // Length 64, key 0, and offset 4112.
                        int length = 64 - Color.argb(0, 0, 0, 0);
                        char first = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int offset = 4112 - View.resolveSize(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 109;
                        }
                        break;
                    }
                    case 1887223962: {
                        int length = 26 - View.MeasureSpec.getMode(0);
                        char first = (char) (TextUtils.indexOf("", "", 0) + 23704);
                        int offset = 1058 - Color.argb(0, 0, 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 33;
                        }
                        break;
                    }
                    case 1898442242: {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // A positive zoom timeout gives length 71, a positive global-action
                        // timeout gives key 0, and the offset is 3024.
                        int length = 72 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char first = (char) (1 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1)));
                        int offset = 3024 - Color.argb(0, 0, 0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 84;
                        }
                        break;
                    }
                    case 1929043839: {
                        // Length 32, key 0, and offset 4742 with the priority term at 0.
                        int length = 32 - Color.argb(0, 0, 0, 0);
                        char first = (char) Color.argb(0, 0, 0, 0);
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4742;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 125;
                        }
                        break;
                    }
                    case 1955826913: {
                        long uptime = SystemClock.uptimeMillis();
                        // A positive uptime gives length 6; the key is 0; getOffsetAfter on empty
                        // text is 0, so the offset is 828.
                        int length = (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 5;
                        char first = (char) Color.argb(0, 0, 0, 0);
                        int offset = TextUtils.getOffsetAfter("", 0) + 828;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 22;
                        }
                        break;
                    }
                    case 1995098809: {
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                        // Length 19, key 32800, and offset 307.
                        char first = (char) (32800 - KeyEvent.normalizeMetaState(0));
                        int offset = 307 - View.combineMeasuredStates(0, 0);
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 8;
                        }
                        break;
                    }
                    case 2047757957: {
                        // Length 17, key 0, and offset 4676 for a drawing-cache size below 2^24.
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                        char first = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4676;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 122;
                        }
                        break;
                    }
                    case 2060351724: {
                        int length = ImageFormat.getBitsPerPixel(0) + 68;
                        char first = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 134;
                        Object[] dst = new Object[1];
                        decodeString(length, first, offset, dst);
                        if (className.equals(((String) dst[0]).intern())) {
                            index = 5;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Indices come singly or in pairs: a single value ties one decoded name to one
                // class, while pairs such as 2 and 3 let two different names resolve to the same
                // class.
                switch (index) {
                    case 0:
                        return TTAdSdk.class;
                    case 1:
                        return TTAdManager.class;
                    case 2:
                    case 3:
                        return TTFullScreenVideoActivity.class;
                    case 4:
                    case 5:
                        return com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity.class;
                    case 6:
                    case 7:
                        return TTFullScreenVideoDirectActivity.class;
                    case 8:
                    case 9:
                        return TTBaseVideoActivity.class;
                    case 10:
                    case 11:
                        return com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity.class;
                    case 12:
                    case 13:
                        return TTRewardVideoActivity.class;
                    case 14:
                    case 15:
                        return com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity.class;
                    case 16:
                    case 17:
                        return TTRewardVideoDirectActivity.class;
                    case 18:
                        return TTFullScreenVideoAd.class;
                    case 19:
                        return TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
                    case 20:
                        return TTRewardVideoAd.class;
                    case 21:
                        return TTRewardVideoAd.RewardAdInteractionListener.class;
                    case 22:
                        return AdSlot.class;
                    case 23:
                        return TTAdNative.class;
                    case 24:
                        return TTInteractionAd.class;
                    case 25:
                        return TTAdNative.InteractionAdListener.class;
                    case 26:
                        return TTInteractionAd.AdInteractionListener.class;
                    case 27:
                        return TTAdNative.FullScreenVideoAdListener.class;
                    case 28:
                        return TTAdNative.RewardVideoAdListener.class;
                    case 29:
                        return TTAdNative.SplashAdListener.class;
                    case 30:
                        return TTAdNative.BannerAdListener.class;
                    case 31:
                    case 32:
                        return TTLandingPageActivity.class;
                    case 33:
                    case 34:
                        return TTVideoLandingPageActivity.class;
                    case 35:
                    case 36:
                        return TTVideoWebPageActivity.class;
                    case 37:
                    case 38:
                        return TTVideoWebPageDirectActivity.class;
                    case 39:
                    case 40:
                        return TTWebPageActivity.class;
                    case 41:
                    case 42:
                        return TTWebPageDirectActivity.class;
                    case 43:
                    case 44:
                        return TTPlayableWebPageActivity.class;
                    case 45:
                    case 46:
                        return TTPlayableWebPageDirectActivity.class;
                    case 47:
                    case 48:
                        return TTDelegateActivity.class;
                    case 49:
                    case 50:
                        return com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class;
                    case 51:
                    case 52:
                        return TTDelegateDirectActivity.class;
                    case 53:
                        return TTAppDownloadInfo.class;
                    case 54:
                        return TTSplashAd.class;
                    case 55:
                        return TTBannerAd.class;
                    case 56:
                        return TTAdConfig.class;
                    case 57:
                    case 58:
                        return NativeVideoTsView.class;
                    case 59:
                    case 60:
                        return SSSurfaceView.class;
                    case 61:
                    case 62:
                        return SurfaceView.class;
                    case 63:
                    case 64:
                        return SSRenderTextureView.class;
                    case 65:
                        return TTMultiProvider.class;
                    case 66:
                        return TTAdManagerFactory.class;
                    case 67:
                        return AdWebViewDownloadManagerImpl.class;
                    case 68:
                        return TTAdConstant.class;
                    case 69:
                    case 70:
                        return TTMiddlePageActivity.class;
                    case 71:
                    case 72:
                        return TTVideoScrollWebPageActivity.class;
                    case 73:
                    case 74:
                        return SSWebView.class;
                    case 75:
                    case 76:
                        return TTStandardActivity.class;
                    case 77:
                    case 78:
                        return TTStandardDelegateActivity.class;
                    case 79:
                    case 80:
                        return TTStandardLandscapeActivity.class;
                    case 81:
                    case 82:
                        return TTStandardOrientationActivity.class;
                    case 83:
                    case 84:
                        return TTStandardPortraitActivity.class;
                    case 85:
                    case 86:
                        return GenerateProxyActivity.class;
                    case 87:
                    case 88:
                        return Stub_Activity.class;
                    case 89:
                    case 90:
                        return Stub_SingleTask_Activity.class;
                    case 91:
                    case 92:
                        return Stub_SingleTask_Activity_T.class;
                    case 93:
                    case 94:
                        return Stub_Standard_Activity.class;
                    case 95:
                    case 96:
                        return Stub_Standard_Activity_T.class;
                    case 97:
                    case 98:
                        return Stub_Standard_Landscape_Activity.class;
                    case 99:
                    case 100:
                        return Stub_Standard_Portrait_Activity.class;
                    case 101:
                        return Plugin.class;
                    case 102:
                    case 103:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity.class;
                    case 104:
                    case 105:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity.class;
                    case 106:
                    case 107:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity.class;
                    case 108:
                    case 109:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                    case 110:
                    case 111:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity.class;
                    case 112:
                    case 113:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTRewardVideoActivity.class;
                    case 114:
                    case 115:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTFullScreenVideoActivity.class;
                    case 116:
                    case 117:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity.class;
                    case 118:
                    case 119:
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity.class;
                    case 120:
                        return PangleAd.class;
                    case 121:
                        return PAGAdListener.class;
                    case 122:
                        return PAGInterstitialAd.class;
                    case 123:
                        return PAGRewardedAd.class;
                    case 124:
                        return PAGInterstitialAdInteractionListener.class;
                    case 125:
                        return PAGRewardedAdInteractionListener.class;
                    case 126:
                        return PAGRewardItem.class;
                    case 127:
                    case 128:
                        return BannerExpressView.class;
                    case 129:
                    case 130:
                        return NativeExpressView.class;
                    case 131:
                    case 132:
                        return BannerExpressVideoView.class;
                    case 133:
                        return PAGBannerAd.class;
                    case 134:
                        return PAGBannerAdLoadListener.class;
                    case 135:
                        return PAGBannerAdInteractionListener.class;
                    case 136:
                        return PAGBannerAdWrapperListener.class;
                    case 137:
                        return PAGBannerRequest.class;
                    case 138:
                        return PAGBannerSize.class;
                    case 139:
                        return TTAdDislike.DislikeInteractionCallback.class;
                    case 140:
                        return TTDislikeDialogAbstract.class;
                    case 141:
                        return VastBannerBackupView.class;
                    case 142:
                        return BannerExpressBackupView.class;
                    case 143:
                        return BackupView.class;
                    case 144:
                        return BrandBannerController.class;
                    case 145:
                        return ExpressVideoView.class;
                    case 146:
                        return PAGClientBidding.class;
                    // Reached for index -1 when no name matched, and for any index the cases above
                    // do not list, such as 14081 from the -937243809 case.
                    default:
                        return null;
                }
            }
            // Selector 3 hands the whole args array to bindBannerListener, so the argument rules for
            // selector 2 do not apply there.
            case 3:
                // Sum 3, from the banner-listener handler in buildHandlers: -1412600310 +
                // 1412600313.
                return bindBannerListener(args);
            default:
                // accessMediaExtraInfo reaches this line with sum 0, passing the ad alone in
                // args[0].
                return getMediaExtras(args);
        }
    }

    // Builds the handler table; each key is a name decoded at runtime.
    @Override
    final Map<String, CallHandler> buildHandlers() {
        // Each handler is stored under a name that decodeString builds at runtime and writes into
        // slot 0 of a one-element array. Its length, key and offset are worked out from platform
        // calls rather than written as literals, so those calls must return their usual values.
        // Any other result decodes a different name, and the handler is then registered under a
        // key no lookup will match.
        Map<String, CallHandler> handlers = new HashMap<>();
        // With a process id below 2^22 the length is 16; a positive zoom timeout makes offset1
        // 5314, so this name reads indices 5314 to 5329 and ends where offset2 starts.
        int length1 = 16 - (android.os.Process.myPid() >> 22);
        char key1 = (char) (TextUtils.indexOf("", "", 0) + 16338);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5313;
        Object[] decoded1 = new Object[1];
        decodeString(length1, key1, offset1, decoded1);
        // The list must hold at least one element or get throws IndexOutOfBoundsException, and
        // that element must be a TTAdConfig or the cast fails; ctx is not read.
        handlers.put(((String) decoded1[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessAppId((TTAdConfig) args.get(0));
            }
        });
        // getDefaultSize(0, 0) returns its size 0, and getPackedPositionType(0L) is 0 for a group
        // position, so this name reads 15 chars from 5330, ending at 5345.
        int length2 = 15 - View.getDefaultSize(0, 0);
        char key2 = (char) (Color.rgb(0, 0, 0) + 16777216);
        int offset2 = 5330 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded2 = new Object[1];
        decodeString(length2, key2, offset2, decoded2);
        // Same argument rule as the first handler; the value returned is whatever getConfigData
        // returned on its non-throwing path.
        handlers.put(((String) decoded2[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessConfigData((TTAdConfig) args.get(0));
            }
        });
        // The empty-text search gives -1, so length3 is 22; with a positive elapsed realtime
        // offset3 is 5345, and the slice covers 5345 to 5366.
        int length3 = TextUtils.indexOf("", '0', 0) + 23;
        char key3 = (char) (View.getDefaultSize(0, 0) + 28688);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5344;
        Object[] decoded3 = new Object[1];
        decodeString(length3, key3, offset3, decoded3);
        // This handler ignores args entirely, so an empty list is accepted.
        handlers.put(((String) decoded3[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessInsertAdImgId();
            }
        });
        // 17 chars from 5367 while the jump-tap timeout is below 65536, ending at 5384.
        int length4 = 17 - View.resolveSizeAndState(0, 0, 0);
        char key4 = (char) Color.green(0);
        int offset4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5367;
        Object[] decoded4 = new Object[1];
        decodeString(length4, key4, offset4, decoded4);
        // args.get(0) must be the ad object; the handler returns the map produced by resolve's
        // default branch.
        handlers.put(((String) decoded4[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessMediaExtraInfo((PangleAd) args.get(0));
            }
        });
        // The same shift is subtracted from the length and added to the offset, so offset5 +
        // length5 is always 5384 + 15 = 5399, whatever the drawing-cache size; with a size below
        // 2^24 the shift is 0 and the slice starts at 5384.
        int length5 = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char key5 = (char) (Color.green(0) + 64395);
        int offset5 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5384;
        Object[] decoded5 = new Object[1];
        decodeString(length5, key5, offset5, decoded5);
        // args.get(0) must be a reward item; the int amount comes back boxed as an Integer.
        handlers.put(((String) decoded5[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessRewardAmount((PAGRewardItem) args.get(0));
            }
        });
        // 13 chars; keyCodeFromString of an empty name gives 0, so offset6 is 5399, the end of the
        // previous slice; a positive global-action timeout makes key6 0.
        int length6 = Color.alpha(0) + 13;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key6 = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int offset6 = 5399 - KeyEvent.keyCodeFromString("");
        Object[] decoded6 = new Object[1];
        decodeString(length6, key6, offset6, decoded6);
        // args.get(0) must be a reward item; this handler returns its name.
        handlers.put(((String) decoded6[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessRewardName((PAGRewardItem) args.get(0));
            }
        });
        // getPackedPositionForGroup(0) is 0, so length7 is 24; axisFromString of an empty name is
        // -1, making key7 0; offset7 is 5412, the end of the previous slice.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length7 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24;
        char key7 = (char) (MotionEvent.axisFromString("") + 1);
        int offset7 = View.resolveSizeAndState(0, 0, 0) + 5412;
        Object[] decoded7 = new Object[1];
        decodeString(length7, key7, offset7, decoded7);
        // Needs two list elements, the ad then its interaction listener; both casts run before
        // resolve is called.
        handlers.put(((String) decoded7[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                // Packs ad then listener into a new array, the order bindBannerListener reads, and
                // -1412600310 + 1412600313 = 3 selects it. The handler returns null regardless of
                // resolve's result.
                AdClassResolver.resolve(new Object[]{(PAGBannerAd) args.get(0), (PAGBannerAdInteractionListener) args.get(1)},
                        -1412600310, 1412600313, (int) System.currentTimeMillis());
                return null;
            }
        });
        // A touch slop below 256 gives length 29; offset8 is 5436, so this slice ends at 5465.
        int length8 = (ViewConfiguration.getTouchSlop() >> 8) + 29;
        char key8 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int offset8 = 5436 - Color.alpha(0);
        Object[] decoded8 = new Object[1];
        decodeString(length8, key8, offset8, decoded8);
        // Needs the express view first and the wrapper listener second; it returns null once the
        // listener is set.
        handlers.put(((String) decoded8[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                AdClassResolver.accessBindExpressListener((BannerExpressView) args.get(0), (PAGBannerAdWrapperListener) args.get(1));
                return null;
            }
        });
        // The empty search gives length 13; a thread time of 0 or more makes key9 0, and a
        // positive scroll friction makes offset9 5465, so this last slice ends at 5478, the table
        // size.
        int length9 = TextUtils.lastIndexOf("", '0') + 14;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key9 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset9 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5464;
        Object[] decoded9 = new Object[1];
        decodeString(length9, key9, offset9, decoded9);
        // args.get(0) must be a banner ad; the handler returns its view, or throws as
        // accessBannerView does on an even step.
        handlers.put(((String) decoded9[0]).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> args, InvokeContext ctx) {
                return AdClassResolver.accessBannerView((PAGBannerAd) args.get(0));
            }
        });
        // Runs only after all nine entries are in the map; an exception from any decodeString call
        // above leaves this method before the counter moves.
        int counter = handlersPeerCounter + 55;
        handlersCounter = counter % 128;
        int parity = counter % 2;
        // A new HashMap on every call; nothing here keeps it, so each call decodes all nine names
        // again.
        return handlers;
    }

    @Override
    public final String getIdentifier() {
        try {
            // Sum 1 selects getSdkVersion. The salt is this object's identity hash, fetched
            // through reflection, and it does not change the branch, so the result is the SDK
            // version string or null.
            return (String) resolve(new Object[]{this}, -1006239743, 1006239744,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    final Class loadClass(String className) {
        try {
            // Sum 2 selects the name lookup. className must not be null, and a name that matches
            // no entry yields null rather than an exception.
            return (Class) resolve(new Object[]{this, className}, -1159669930, 1159669932,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the JVM throws th with its real type; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...),
        // and the method never returns normally.
        throw (T) th;
    }
}
