/*
 * Drives the global image quality capture page. It wires a GlobalIQAPagePresenter and its
 * GlobalIQAView into the base permission and state flow, then reacts to detection, capture, upload
 * and auth callbacks by updating hints, dialogs and orientation. A progress status of 0 ends an
 * attempt: the page restarts detection after one second while retries remain, finishes in scan
 * mode, or otherwise counts down before recapturing. A Handler runs these delayed steps, and its
 * pending messages are cleared on destroy. An upload locks orientation, shows a loading dialog and
 * finishes the page when its callback returns.
 */
package ai.advance.sdk.global.iqa;

import ai.advance.sdk.global.iqa.lib.GlobalIQAView;
import ai.advance.sdk.global.iqa.lib.IqaSession;
import ai.advance.sdk.global.iqa.lib.ModelResultData;
import ai.advance.sdk.global.iqa.lib.ScanActionNames;

import ai.advance.sdk.global.iqa.lib.callback.IqaListener;
import ai.advance.sdk.global.iqa.lib.callback.UploadCallback;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;

import result.CardVerdict;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 全球版的图片质量检测页面
 */

public class GlobalIQAActivity extends BaseIqaActivity implements IqaListener, IqaPageListener {

    /**
     * Message codes for the handler below: one countdown tick, and one detection restart.
     */
    private static final int MSG_SHOW_COUNT_DOWN = 1;
    private static final int MSG_RESET = 2;

    static {
        // Runs once when the class loads, before any instance inflates a layout, so AppCompat can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    protected GlobalIQAView view;

    private GlobalIQAPagePresenter presenter;
    /**
     * Nulled in dismissDialogs, so every path checks for null before dismissing it, and each new
     * loading dialog first dismisses any earlier one.
     */
    ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    /**
     * Orientation is locked so rotation cannot recreate the page mid-upload; the upload callback
     * always finishes the page, whatever success is.
     */
    private void startLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(IqaStringIds.LOADING));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        lockOrientation();
        view.uploadPicture(new UploadCallback() {
            @Override
            public void onResult(boolean success) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                finish();
            }
        });
    }

    /**
     * Unlocks rotation unless the config set an orientation, then returns the view to photo mode;
     * used when the countdown ends and when retryLimit is 0.
     */
    private void restartCapture() {
        applyPortraitOrientation();
        view.restartInTakePhotoMode();

    }

    @Override
    void initView() {
        view.setVisibility(View.VISIBLE);
        view.init(this);
    }

    @Override
    public void onSubmit() {
        startLoading();
    }

    @Override
    public void onBack() {
        // Passes false to userGiveUp, while the system back key path in onBackPressed passes true.
        view.userGiveUp(false);
        super.onBackPressed();
    }

    public void dismissDialogs() {
        // Called from onStop: stops the animation, drops the loading dialog so a later start
        // builds a new one, and tells the view the page stopped.
        presenter.stopScanAnimation();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        view.onPageStop();
    }

    @Override
    public void onRetake() {
        view.reportRetake(presenter.getPreviewBitmap());
        view.reopenCamera();
    }

    @Override
    public void onCapture() {
        view.takePhoto();
    }

    @Override
    public void finish() {
        // super.finish sets RESULT_OK first, and only then is the view told the page is finishing.
        super.finish();
        view.onPageFinish();
    }

    @Override
    public void onDetectionFinished() {
        lockOrientation();
        if (pageState.canRetry()) {
            presenter.showRetakeHint();
        }
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        presenter.showPreviewResult(bitmap);
        // A retry-enabled session uploads right after the preview result is shown; otherwise the
        // preview just stays on screen.
        if (pageState.canRetry()) {
            startLoading();
        }
    }

    @Override
    public void onReady() {
        // Shows a loading dialog but starts no upload; startLoading, onAuthResult or
        // dismissDialogs later replaces or dismisses it.
        presenter.showRetryHint();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(IqaStringIds.LOADING));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        view.userGiveUp(true);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run initState, so pageState exists before the presenter is
        // built; the session is cleared before the permission check leads on to initView.
        super.onCreate(savedInstanceState);
        setContentView(IqaLayoutIds.GLOBAL_IQA);
        IqaSession.clearAll();
        presenter = new GlobalIQAPagePresenter(this);
        view = presenter.iqaView;
        checkPermissionAndStart();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown or reset messages are dropped first, so none reaches the presenter
        // after it is released.
        handler.removeCallbacksAndMessages(null);
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPagePause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The camera restart is skipped when the permission is missing or the presenter is
        // previewing.
        if (hasPermissions() && !presenter.isPreviewing()) {
            view.onPageRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onPageResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        view.onPageSaveInstanceState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissDialogs();
    }

    @Override
    public void onDetectionFailed(FailureReason errorCode) {
        // The message is the enum constant's name, and dismissing the dialog leaves the page open.
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(errorCode.name())
                .setPositiveButton(IqaStringIds.OK, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).setCancelable(false).create();
        alertDialog.show();
    }

    @Override
    public void onDetectionStarted() {
        if (pageState.canRetry()) {
            presenter.startScanAnimation();
        }
    }

    @Override
    public void onOrientationChanged(int rotation) {
        view.reopenCamera();
    }

    @Override
    public void onProgress(int status) {
        presenter.onCaptureStatus(status);
        // Status 0 marks a finished attempt: one retry is consumed, then the next step is chosen.
        if (status == 0) {
            lockOrientation();
            pageState.consumeRetry();
            if (pageState.hasRetries()) {
                // While retries remain, detection restarts through MSG_RESET after one second.
                handler.sendEmptyMessageDelayed(MSG_RESET, 1000);
            } else if (pageState.getCaptureMode() == CaptureMode.SCAN) {
                finish();
            } else {
                // A missing config counts as a limit of 0.
                int retryLimit = pageState.config == null ? 0 : pageState.config.getRetryLimit();
                if (retryLimit == 0) { // 重试次数为0代表不停息扫描
                    presenter.showCountdownMessage(0);
                    restartCapture();
                } else {
                    // Example: retryLimit 3 shows 3 at once, then 2, 1 and 0 at one-second steps,
                    // and restartCapture runs on 0, about three seconds later.
                    Message message = Message.obtain();
                    message.what = MSG_SHOW_COUNT_DOWN;
                    message.obj = retryLimit;
                    handler.sendMessage(message);
                    presenter.hideCountdown();
                }
            }
        }
    }

    @Override
    public void onAuthResult(boolean success, String middleResult, final String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (success) {
            presenter.refreshState();
        } else {
            // The failure code is stored as the session status and its message as the auth code;
            // dismissing the dialog in any way finishes the page.
            IqaSession.setStatusText(middleResult);
            IqaSession.setAuthCode(message);
            new AlertDialog.Builder(this).
                    setMessage(message).
                    setPositiveButton(IqaStringIds.OK, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    }).create().show();
        }
    }

    @Override
    public void onDetectionEvent(CardVerdict verdict, ModelResultData modelResultData) {
        // The presenter sees every verdict before the matching hint appears; a verdict with no
        // case only hides the hint.
        presenter.onPreviewResult(verdict);
        switch (verdict) {
            case NO_CARD: {
                presenter.showErrorHint(getString(IqaStringIds.NO_CARD));
                break;
            }

            case CARD_POOR_QUALITY: {
                presenter.showErrorHint(getString(IqaStringIds.CARD_POOR_QUALITY));
                break;
            }

            case TOO_SMALL_CARD: {
                presenter.showErrorHint(getString(IqaStringIds.TOO_SMALL_CARD));// 卡片占比较小
                break;
            }
            case EDGE_CROSS: {
                presenter.showErrorHint(getString(IqaStringIds.EDGE_CROSS));
                break;
            }
            case GOOD: {
                presenter.showSubmitHint();
                break;
            }
            default: {
                presenter.hidePreviewHint();
                break;
            }
        }
    }

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper;
     * countdown values travel boxed in msg.obj.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_COUNT_DOWN: {
                    // Reschedules itself with a value one lower until 0 has been shown.
                    int countdown = (int) msg.obj;
                    presenter.showCountdownMessage(countdown);
                    if (countdown == 0) {
                        restartCapture();
                    } else {
                        Message message = Message.obtain();
                        message.what = MSG_SHOW_COUNT_DOWN;
                        message.obj = countdown - 1;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
                }
                case MSG_RESET: {
                    presenter.clearMessage();
                    view.reportStage(ScanActionNames.scanAction);
                    view.startDetection();
                    // Rotation is unlocked only after detection restarts, undoing the lock that
                    // onProgress took.
                    applyPortraitOrientation();
                    break;
                }
            }
        }
    };
}
