/*
 * Drives the screen of an image-quality capture page owned by a GlobalIQAActivity. It looks up the
 * page's views, applies optional values from the shared ScanSession's config, and switches the
 * page between prompt, scanning, countdown and result states. The constructor's steps must run in
 * order: bindViews fills the view fields that bindClickListeners and applyPageState then use, and
 * applyPageState stops early without a config, so the inflated layout is left as it is. The
 * activity calls the package-level methods as capture goes on, and button taps go back to it
 * through IqaPageListener. Many methods branch on pageState.isPortrait(), which changes how the
 * bottom text carries icons, backgrounds and hint text.
 */
package ai.advance.sdk.global.iqa;

import ai.advance.sdk.global.iqa.lib.GlobalIQAView;
import ai.advance.sdk.global.iqa.lib.ScanActionNames;
import ai.advance.sdk.global.iqa.lib.ScanConfig;
import ai.advance.sdk.global.iqa.lib.ScanSession;
import ai.advance.sdk.global.iqa.lib.widgets.ImageQualityRootLayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import result.CardVerdict;

/**
 * 全球图像质量检测页面的支持类
 */
class GlobalIQAPagePresenter implements View.OnClickListener {

    private ImageQualityRootLayout rootLayout;
    /**
     * Preview view behind most capture actions: torch, camera switch, stage reports, autofocus and
     * the preview bitmap all go through it.
     */
    GlobalIQAView iqaView;
    private ImageView flashButton;
    private View toggleButton;
    private TextView bottomText;
    private ImageView scanLine;
    private TextView countdownText;
    private ImageView tipIcon;
    private TextView tipText;
    private TextView retakeText;
    private TextView submitText;
    private TextView titleText;

    private ImageView illustration;
    private TextView statusText;
    private ImageView overlay;
    /**
     * May be null; every use checks for that before touching it.
     */
    View divider;

    /**
     * Set to the activity itself in the constructor and cleared by release.
     */
    private IqaPageListener listener;
    /**
     * The activity's own session object, also handed to iqaView in bindViews, so both read the
     * same state.
     */
    private final ScanSession pageState;
    private GlobalIQAActivity activity;
    private final Resources resources;
    /**
     * Keeps showRetryHint from adding the extra bottom margin more than once during this
     * presenter's life.
     */
    private boolean retryMarginAdded;

    /**
     * 构造函数示例代码：
     *
     * <pre>
     * {@code
     * presenter = new GlobalIQAPagePresenter(activity);
     * }
     * </pre>
     *
     * @param activity 使用该帮助类的Activity实例
     */
    public GlobalIQAPagePresenter(GlobalIQAActivity activity) {
        // Fields are taken from the activity first because bindViews, bindClickListeners and
        // applyPageState all read activity, resources and pageState.
        this.activity = activity;
        resources = activity.getResources();
        pageState = activity.pageState;
        this.listener = activity;
        bindViews();
        bindClickListeners();
        applyPageState();
    }

    private void applyPageState() {
        // Without a config every view keeps its layout defaults, and no size-change listener is
        // registered on the preview.
        if (pageState.config == null) {
            return;
        }
        //照片预览切换按钮是否可见
        toggleButton.setVisibility(pageState.config.getFrameCount() ? View.VISIBLE : View.GONE);

        //扫描线颜色
        Integer scanLineColor = pageState.config.getBlurThreshold();
        if (scanLineColor != null) {
            rootLayout.setLineColor(scanLineColor);
        }
        //扫描框边角半径
        Integer cornerRadius = pageState.config.getExposureMin();
        if (cornerRadius != null) {
            rootLayout.setCornerRadius(cornerRadius);
        }
        //底部矩形栏背景色
        Integer backgroundColor = pageState.config.getExposureMax();
        if (backgroundColor != null) {
            // Looked up on each call rather than kept in a field; it is made visible only when a
            // colour is configured.
            View bottomBackground = (View) activity.findViewById(IqaViewIds.bottomBackground);
            bottomBackground.setVisibility(View.VISIBLE);
            bottomBackground.setBackgroundColor(backgroundColor);
            if (divider != null) {
                divider.setBackgroundColor(backgroundColor);
            }
        }
        //质检状态文本颜色
        Integer statusTextColor = pageState.config.getMinCardSize();
        if (statusTextColor != null) {
            statusText.setTextColor(statusTextColor);
        }
        //按钮文字颜色
        Integer textColor = pageState.config.getEdgeThreshold();
        if (textColor != null) {
            titleText.setTextColor(textColor);
            countdownText.setTextColor(textColor);
            // The cast requires the countdown background to be a GradientDrawable; mutate() keeps
            // the new stroke colour from reaching other views that share the same drawable state.
            GradientDrawable drawable = (GradientDrawable) countdownText.getBackground();
            drawable.mutate();
            // The stroke keeps the background's own width. Only the colour comes from the config.
            drawable.setStroke(resources.getDimensionPixelSize(IqaDimenIds.countdownStrokeWidth), textColor);
            bottomText.setTextColor(textColor);
        }
        //指导信息
        CharSequence hintText = pageState.config.getHintText();
        if (hintText != null) {
            titleText.setText(hintText);
        }

        //提示icon
        Integer tipIconIntRes = pageState.config.getQualityMin();
        if (tipIconIntRes != null) {
            tipIcon.setImageResource(tipIconIntRes);
        }
        //指导图（也就是照片示例）
        Integer illustrationIntRes = pageState.isPortrait() ? pageState.config.getDimMin() : pageState.config.getDimMax();
        if (illustrationIntRes != null) {
            illustration.setImageResource(illustrationIntRes);
            if (divider != null) {
                divider.setAlpha(0.0f);
            }
        }
        //未启用时，倒计时隐藏
        if (!pageState.config.isEnableCrop()) {
            hideCountdown();
        }

        //重拍文字颜色
        Integer retakeTextColor = pageState.config.getTimeout();
        if (retakeTextColor != null) {
            retakeText.setTextColor(retakeTextColor);
        }
        //提交文字颜色
        Integer submitColor = pageState.config.getSharpness();
        if (submitColor != null) {
            submitText.setTextColor(submitColor);
        }

        //根据状态调整预览框的布局参数
        if (pageState.isPortrait()) {
            // Portrait sets the preview's percent width, other orientations its percent height;
            // for example 0.8 makes it 80% of the parent's width when that width is set to match
            // constraints. The cast needs iqaView to sit in a ConstraintLayout.
            Float aFloat = pageState.config.getMinScale();
            if (aFloat != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iqaView.getLayoutParams();
                layoutParams.matchConstraintPercentWidth = aFloat;
                iqaView.setLayoutParams(layoutParams);
            }
        } else {
            Float aFloat = pageState.config.getMaxScale();
            if (aFloat != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iqaView.getLayoutParams();
                layoutParams.matchConstraintPercentHeight = aFloat;
                iqaView.setLayoutParams(layoutParams);
            }
        }
        //根据传过来的信息，获取蒙版资源
        Integer overlayIntRes = pageState.isPortrait() ? pageState.config.getAreaMin() : pageState.config.getGapRatio();
        // The overlay becomes visible if either an image resource or a colour is configured; with
        // both, the image is drawn over the background colour.
        if (overlayIntRes != null) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setImageResource(overlayIntRes);
        }
        //设置蒙版颜色
        Integer overlayColor = pageState.config.getQualityMax();
        if (overlayColor != null) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setBackgroundColor(overlayColor);
        }
        //预览视图尺寸变化
        iqaView.setOnSizeChangedListener((width, height, oldWidth, oldHeight) -> {
            onPreviewSizeChanged(width, height, oldWidth, oldHeight);
        });
    }

    /**
     * Back, tip, retake, submit and root taps all go through onClick; the flash and toggle buttons
     * get their own listeners in bindButtons.
     */
    private void bindClickListeners() {
        activity.findViewById(IqaViewIds.backButton).setOnClickListener(this);
        tipIcon.setOnClickListener(this);
        retakeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    /**
     * 拍摄完成后展示结果状态：隐藏其他按钮，显示重拍与提交
     */
    private void showIdleState() {
        // Result state: flash and toggle become GONE here, while showPreviewResult only makes them
        // INVISIBLE.
        setFlashVisibility(View.GONE);
        setToggleVisibility(View.GONE);
        titleText.setVisibility(View.GONE);

        // When no warning text is configured, the default warning string resource is used instead.
        CharSequence warningText = pageState.config == null ? null : pageState.config.getWarningText();
        if (tipText != null) {
            tipText.setVisibility(View.VISIBLE);
            if (warningText == null) {
                tipText.setText(IqaStringIds.defaultWarning);
            } else {
                tipText.setText(warningText);
            }
            // An icon id of 0 clears the left drawable, so shouldShowIcon decides whether the
            // warning icon appears.
            tipText.setCompoundDrawablesWithIntrinsicBounds(shouldShowIcon() ? IqaDrawableIds.warningIcon : 0, 0, 0, 0);
        }

        // bottomText is only rewritten outside portrait.
        if (!pageState.isPortrait()) {
            if (warningText == null) {
                bottomText.setText(IqaStringIds.defaultWarning);
            } else {
                bottomText.setText(warningText);
            }
            bottomText.setBackgroundResource(IqaDrawableIds.bottomTextBackground);
            bottomText.setCompoundDrawablesWithIntrinsicBounds(shouldShowIcon() ? IqaDrawableIds.warningIcon : 0, 0, 0, 0);
        }
        // After this only retake and submit can be tapped, and showPromptState reverses each of
        // these changes.
        tipIcon.setVisibility(View.GONE);
        retakeText.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置底部文本的图标
     *
     * @param topIconRes 顶部图标 Id
     * @param bgRes      背景 Id
     */
    private void setBottomIcon(int topIconRes, int bgRes) {
        // In portrait, bgRes is ignored and only the top icon is shown or cleared. Otherwise
        // the icons are cleared and bgRes becomes the background. A bgRes of 0 removes the
        // background.
        if (pageState.isPortrait()) {
            //未配置时也显示顶部图标
            if (pageState.config == null || pageState.config.isEnableVibrate()) {
                bottomText.setCompoundDrawablesWithIntrinsicBounds(0, topIconRes, 0, 0);
            } else {
                bottomText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            bottomText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            bottomText.setBackgroundResource(bgRes);
        }
    }

    /**
     * 预览视图尺寸变化时，根据状态读取对应配置
     */
    private void onPreviewSizeChanged(int right, int bottom, int oldRight, int oldBottom) {
        // The config is not null-checked here because the listener that calls this is registered
        // only when a config exists.
        if (pageState.isPortrait()) {
            pageState.config.getExtraInfo();
        } else {
            pageState.config.getExtra();
        }
    }

    /**
     * 切换模式时，设置照片预览按钮的可见性
     *
     * @param visibility 可见性状态
     */
    private void setToggleVisibility(int visibility) {
        // The config can only hide the toggle: the requested visibility applies when there is no
        // config or getFrameCount() is true, otherwise the button is GONE.
        if(pageState.config == null || pageState.config.getFrameCount()) {
            toggleButton.setVisibility(visibility);
        } else {
            toggleButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置闪光灯可见性
     *
     * @param visibility 可见性状态
     */
    private void setFlashVisibility(int visibility) {
        // Same rule as the toggle: without a config or with isEnableGuide() the requested
        // visibility applies, otherwise the button is always GONE.
        if (pageState.config == null || pageState.config.isEnableGuide()) {
            flashButton.setVisibility(visibility);
        } else {
            flashButton.setVisibility(View.GONE);
        }
    }

    /**
     * 查询提示文本
     *
     * @return 提示文本，如果配置为空则为 null
     */
    private CharSequence getHintText() {
        // Callers fall back to the default hint string when this returns null.
        return pageState.config == null ? null : pageState.config.getTipText();
    }

    /**
     * 设置标题文本。
     */
    private void setTitle() {
        TextView txtTitle = activity.findViewById(IqaViewIds.titleText);
        // Only portrait gets a two-line styled title; otherwise just the subtitle is shown.
        if (pageState.isPortrait()) {
            String title = this.resources.getString(pageState.isFront() ?
                    IqaStringIds.frontTitle : IqaStringIds.backTitle);
                String subtitle = resources.getString(IqaStringIds.subtitle);
                String fullText = title + "\n" + subtitle;
                SpannableString spannableString = new SpannableString(fullText);
                // The newline index equals the title's length, so both spans cover exactly the
                // title; for a 10-character title they cover 0 to 10, making it bold at 1.5 times
                // size while the subtitle keeps its normal style.
                int startPos = fullText.indexOf("\n");
                int mid = startPos;
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, mid, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, mid, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtTitle.setText(spannableString);
        } else {
            // Other orientations show only the subtitle, set from its resource id.
            txtTitle.setText(IqaStringIds.subtitle);
        }
    }

    /**
     * 绑定视图。
     */
    private void bindViews() {
        //获取各view，并进行一些特殊的属性设置
        iqaView = (GlobalIQAView) activity.findViewById(IqaViewIds.iqaView);
        rootLayout = (ImageQualityRootLayout) activity.findViewById(IqaViewIds.rootLayout);
        bottomText = (TextView) activity.findViewById(IqaViewIds.bottomText);
        scanLine = (ImageView) activity.findViewById(IqaViewIds.scanLine);
        countdownText = (TextView) activity.findViewById(IqaViewIds.countdownText);
        tipIcon = (ImageView) activity.findViewById(IqaViewIds.tipIcon);
        tipText = (TextView) activity.findViewById(IqaViewIds.tipText);
        retakeText = (TextView) activity.findViewById(IqaViewIds.retakeText);
        submitText = (TextView) activity.findViewById(IqaViewIds.submitText);
        titleText = (TextView) activity.findViewById(IqaViewIds.titleText);
        iqaView.setVoiceRawId(IqaRawIds.voiceRawId);
        illustration = (ImageView) activity.findViewById(IqaViewIds.illustration);
        statusText = (TextView) activity.findViewById(IqaViewIds.statusText);
        overlay = (ImageView) activity.findViewById(IqaViewIds.overlay);
        divider = activity.findViewById(IqaViewIds.divider);
        // Without retries the tip icon and text start visible, and tapping the icon starts capture
        // through onCapture; tipText can be missing from the layout, so it is null-checked.
        if (!pageState.hasRetries()) {
            tipIcon.setVisibility(View.VISIBLE);
            if (tipText != null) {
                tipText.setVisibility(View.VISIBLE);
            }
        }
        // Outside portrait the submit and retake buttons get top icons.
        if (!pageState.isPortrait()) {
            submitText.setCompoundDrawablesWithIntrinsicBounds(0, IqaDrawableIds.submitIcon, 0, 0);
            retakeText.setCompoundDrawablesWithIntrinsicBounds(0, IqaDrawableIds.retakeIcon, 0, 0);
        }
        iqaView.setPageState(pageState);//捕获状态
        // bindButtons must run here because it assigns toggleButton and flashButton, which
        // applyPageState uses afterwards.
        bindButtons();//绑定按钮点击事件
        setTitle();//设置标题
    }

    /**
     * 绑定照片预览和闪光按钮。
     */
    private void bindButtons() {
        flashButton = activity.findViewById(IqaViewIds.flashButton);
        // The icon is read back from iqaView.isTorchOn() after toggling instead of being flipped
        // locally.
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After toggling the torch, the icon reflects iqaView.isTorchOn().
                iqaView.toggleTorch();
                flashButton.setImageResource(iqaView.isTorchOn() ?
                        IqaDrawableIds.flashIconActive : IqaDrawableIds.flashIconInactive);
            }
        });
        // Initially the flash button is shown only with a flash and the back camera. The config
        // can still force it to GONE.
        setFlashVisibility(iqaView.hasFlash() && !pageState.isFrontCamera() ?
                View.VISIBLE : View.GONE);

        // Switching the camera re-checks flash support and re-reads the torch state, so the button
        // and its icon match the active camera.
        toggleButton = activity.findViewById(IqaViewIds.toggleButton);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iqaView.switchCamera();
                // After a camera switch, the flash button shows only with a flash and the back
                // camera.
                setFlashVisibility(iqaView.hasFlash() && !iqaView.isFrontCamera() ?
                        View.VISIBLE : View.GONE);
                flashButton.setImageResource(iqaView.isTorchOn() ? IqaDrawableIds.flashIconActive : IqaDrawableIds.flashIconInactive);
            }
        });
    }

    /**
     * True without a config or when isAutoCapture() is set; it decides whether tipText and
     * bottomText get a left icon in the prompt and result states.
     */
    private boolean shouldShowIcon() {
        return pageState.config == null || pageState.config.isAutoCapture();
    }

    /**
     * 根据 pageState 刷新UI。
     */
    void refreshState() {
        // When not portrait and a retry is still possible, nothing changes here.
        if (pageState.isPortrait()) {
            hidePreviewHint();
        } else if (!pageState.canRetry()) {
            // The stage is reported before the prompt layout is applied.
            reportTakePhotoStage();
            showPromptState();
        }
    }

    /**
     * 上报进入拍照阶段。
     */
    void reportTakePhotoStage() {
        iqaView.reportTakePhotoStage();
    }

    /**
     * 在调用调用图像质量之前显示提示。
     */
    void showPromptState() {
        // Clearing the preview bitmap means a retake does not keep showing the previous shot.
        iqaView.setPreviewBitmap(null);
        setToggleVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        if (tipText != null) {
            tipText.setVisibility(View.VISIBLE);
            CharSequence hint = getHintText();
            if (hint == null) {
                tipText.setText(IqaStringIds.defaultHint);
            } else {
                tipText.setText(hint);
            }
            // The value from getRetryTimes is applied as a background colour; without it the tip
            // keeps its current background.
            if (pageState.config != null && pageState.config.getRetryTimes() != null) {
                tipText.setBackgroundColor(pageState.config.getRetryTimes());
            }
            tipText.setCompoundDrawablesWithIntrinsicBounds(shouldShowIcon() ?
                    IqaDrawableIds.promptIcon : 0, 0, 0, 0);
        }
        if (!pageState.isPortrait()) {
            bottomText.setVisibility(View.VISIBLE);
            CharSequence hint = getHintText();
            if (hint == null) {
                bottomText.setText(IqaStringIds.defaultHint);
            } else {
                bottomText.setText(hint);
            }
            if (pageState.config != null && pageState.config.getRetryTimes() != null) {
                bottomText.setBackgroundColor(pageState.config.getRetryTimes());
            }
            bottomText.setCompoundDrawablesWithIntrinsicBounds(shouldShowIcon() ?
                    IqaDrawableIds.promptIcon : 0, 0, 0, 0);
        }
        // The mirror of showIdleState: the tip icon comes back and retake and submit are hidden.
        tipIcon.setVisibility(View.VISIBLE);
        retakeText.setVisibility(View.GONE);
        submitText.setVisibility(View.GONE);
        hideCountdown();
    }

    /**
     * 显示调整到指定区域的提示。
     */
    void showRetryHint() {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(resources.getString(IqaStringIds.retryHint));
        // A top icon of 0 means portrait shows no icon, while other orientations get the bottom
        // text background.
        setBottomIcon(0, IqaDrawableIds.bottomTextBackground);
        if (!pageState.isPortrait() && !retryMarginAdded) {
            // Set before the margin is changed, so repeated calls keep the first adjusted value;
            // for example a 16px margin plus a 24px offset stays 40px.
            retryMarginAdded = true;
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)
                    bottomText.getLayoutParams();
            int bottomMarginDp = resources
                    .getDimensionPixelOffset(IqaDimenIds.tipBottomMargin);
            // The offset is added once to the layout's margin. The layout update is skipped only
            // when the offset is zero.
            int bottomMargin = params.bottomMargin + bottomMarginDp;
            if (params.bottomMargin != bottomMargin) {
                params.bottomMargin = bottomMargin;
                bottomText.setLayoutParams(params);
            }
        }
    }

    /**
     * 显示重拍提示。
     */
    void showRetakeHint() {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(resources.getString(IqaStringIds.retakeHint));
        // Portrait shows the retake icon above the text; other orientations use the retake
        // background instead.
        setBottomIcon(IqaDrawableIds.retakeHintIcon, IqaDrawableIds.retakeHintBackground);
    }

    /**
     * 显示提交提示。
     */
    void showSubmitHint() {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(resources.getString(IqaStringIds.submitHint));
        // Portrait shows the submit icon above the text; other orientations use the shared bottom
        // text background.
        setBottomIcon(IqaDrawableIds.submitHintIcon, IqaDrawableIds.bottomTextBackground);
    }

    /**
     * 启动扫描动画。
     */
    void startScanAnimation() {
        scanLine.setVisibility(View.VISIBLE);

        // Sweeps from fully off the left edge of the preview to its right edge; with a 20px line
        // and a 1080px preview it runs from -20 to 1080 every 4 seconds. Before layout both widths
        // are 0 and the line does not move.
        ObjectAnimator animator = ObjectAnimator.ofFloat(scanLine, "translationX",
                -scanLine.getMeasuredWidth(), iqaView.getMeasuredWidth());
        animator.setDuration(4000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        // The animator is kept in the view's tag so stopScanAnimation can find and cancel it.
        scanLine.setTag(animator);
    }

    /**
     * 停止扫描动画。
     */
    void stopScanAnimation() {
        // INVISIBLE keeps the line's layout space; only an ObjectAnimator found in the tag is
        // cancelled.
        scanLine.setVisibility(View.INVISIBLE);
        Object o = scanLine.getTag();
        if (o instanceof ObjectAnimator) {
            ((ObjectAnimator) o).cancel();
        }
    }

    /**
     * 隐藏下方提示。
     */
    void hidePreviewHint() {
        bottomText.setVisibility(View.INVISIBLE);
        // Outside portrait this also removes the bottom text background.
        setBottomIcon(0, 0);
    }

    /**
     * 更新倒计时。
     */
    void updateCountdown(int currentTime) {
        // The countdown is shown only without a config or with crop enabled; a value of 5 shows as
        // "5 s".
        if (pageState.config == null || pageState.config.isEnableCrop()) {
            if (countdownText.getVisibility() != View.VISIBLE) {
                countdownText.setVisibility(View.VISIBLE);
            }
            if (countdownText.getVisibility() == View.VISIBLE) {
                countdownText.setText(currentTime + " s");
            }
        }
    }

    /**
     * 显示预览结果。
     *
     * @param bitmap 预览位图
     */
    void showPreviewResult(Bitmap bitmap) {
        // INVISIBLE keeps the buttons' space while the captured bitmap is shown and scanning
        // stops.
        setFlashVisibility(View.INVISIBLE);
        setToggleVisibility(View.INVISIBLE);
        hideCountdown();
        iqaView.setPreviewBitmap(bitmap);
        stopScanAnimation();
        // While a retry is still possible the retake and submit buttons stay hidden, and the
        // caller decides what comes next.
        if (!pageState.canRetry()) {
            showIdleState();
        }
    }

    /**
     * 显示图像质量检测结果中的一条消息。
     *
     * @param message 要显示的消息
     */
    void showMessage(CharSequence message, int color) {
        // Callers in this class pass drawable ids as the second argument.
        rootLayout.showTip(message, color);
    }

    /**
     * 显示短提示消息。
     *
     * @param message 要显示的消息
     */
    void showErrorHint(String message) {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(message);
        // Portrait shows the error icon above the text; other orientations show the error
        // background.
        setBottomIcon(IqaDrawableIds.errorHintIcon, IqaDrawableIds.errorHintBackground);
    }

    /**
     * 处理预览结果。
     *
     * @param result 预览结果
     */
    void onPreviewResult(CardVerdict result) {
        // A missing config or a null result ends the call with nothing done.
        if (pageState.config == null || result == null) {
            return;
        }
        if (pageState.isPortrait()) {
            pageState.config.getExtraInfo();
        } else {
            pageState.config.getExtra();
        }
    }

    /**
     * 隐藏当前数值
     */
    void hideCountdown() {
        countdownText.setVisibility(View.INVISIBLE);
    }

    /**
     * 倒计时变化时刷新界面并上报阶段。
     *
     * @param status 剩余秒数
     */
    void onCaptureStatus(int status) {
        // The countdown is updated first, so a status of 0 still shows "0 s"; that text stays
        // visible when retries remain, because only the no-retry branch hides it.
        updateCountdown(status);

        ScanConfig config;
        // Zero ends the countdown. Any other value only reports the scan stage.
        if (status == 0) {
            stopScanAnimation();
            hidePreviewHint();
            // With no retries, the photo tip stage is reported and a null-text message is shown.
            if (!pageState.hasRetries()) {
                iqaView.reportStage(ScanActionNames.takePhotoTipAction);
                hideCountdown();
                showMessage(null, IqaDrawableIds.captureTipIcon);
            } else {
                config = pageState.config;
                // With retries, the scan tip shows only when there is no config or the retry limit
                // is positive.
                if (config == null || config.getRetryLimit() > 0) {
                    iqaView.reportStage(ScanActionNames.scanTipAction);
                    showMessage(resources.getString(IqaStringIds.scanTip), IqaDrawableIds.scanTipIcon);
                }
            }
        } else {
            iqaView.reportStage(ScanActionNames.scanAction);
        }
    }

    /**
     * 隐藏提示消息。
     */
    void hideTip() {
        tipIcon.setVisibility(View.GONE);
        if (tipText != null) {
            tipText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示倒计时消息。
     *
     * @param timer 计时器值
     */
    void showCountdownMessage(int timer) {
        // A timer of 0 returns the page to the prompt state and hides the tip.
        if (timer == 0) {
            showPromptState();
            clearMessage();
        } else {
            String text = resources.getString(IqaStringIds.countdownLabel) + " " + timer + "s";
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(resources
                    .getColor(IqaColorIds.warningColor));
            // For a label L and timer 3 the text is "L 3s"; the last space sits just before "3s",
            // so only the number and its unit are coloured, even if the label has spaces of its
            // own.
            int index = text.lastIndexOf(" ");
            ss.setSpan(span, index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rootLayout.updateTip(ss);
        }
    }

    /**
     * 清空消息。
     */
    void clearMessage() {
        rootLayout.hideTip();
    }

    /**
     * 获取预览图像。
     *
     * @return 位图
     */
    Bitmap getPreviewBitmap() {
        // Returns whatever iqaView holds, which is null once showPromptState has cleared it.
        return iqaView.getPreviewBitmap();
    }

    /**
     * 当前是否有图像处于预览状态。
     */
    boolean isPreviewing() {
        // Depends only on iqaView holding a bitmap, which showPreviewResult sets and
        // showPromptState clears.
        return iqaView.hasPreviewBitmap();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the flash and toggle buttons are not handled here because they
        // have their own listeners.
        int viewId = v.getId();
        if (viewId == IqaViewIds.backButton) {
            listener.onBack();
        } else if (viewId == IqaViewIds.tipIcon) {
            // The tip is hidden before the listener starts capture.
            hideTip();
            listener.onCapture();
        } else if (viewId == IqaViewIds.retakeText) {
            // The listener handles the retake first, then the page goes back to the prompt state.
            listener.onRetake();
            showPromptState();
        } else if (viewId == IqaViewIds.submitText) {
            listener.onSubmit();
        } else if (viewId == IqaViewIds.rootLayout) {
            // A tap anywhere on the root layout asks the preview to autofocus.
            iqaView.autoFocus(true);
        }
    }

    /**
     * 重置所有内容，释放资源。
     */
    public void release() {
        // Meant as the last call: it resets the preview and tip, then drops the activity and
        // listener so the presenter no longer holds the activity.
        iqaView.reset();
        rootLayout.hideTip();
        activity = null;
        listener = null;
    }

}
