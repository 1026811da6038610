/*
 * Base camera page for image quality capture: it secures the camera permission, checks device
 * support and builds the ScanSession page state from saved state and launch extras before a
 * subclass shows its view. onCreate keeps the screen on, sets orientation, then runs initState. A
 * subclass calls checkPermissionAndStart, which reaches checkSupport either directly or through
 * onRequestPermissionsResult, and only a supported device gets initView. Each failure path stores
 * a reason and a message in IqaSession and shows a non-cancelable dialog whose button finishes the
 * page. pageState is saved and restored under one bundle key, so it survives recreation.
 */
package ai.advance.sdk.global.iqa;

import ai.advance.core.PermissionActivity;
import ai.advance.sdk.global.iqa.lib.IqaConfig;
import ai.advance.sdk.global.iqa.lib.IqaSdk;
import ai.advance.sdk.global.iqa.lib.IqaSession;
import ai.advance.sdk.global.iqa.lib.ScanConfig;
import ai.advance.sdk.global.iqa.lib.ScanSession;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import ai.advance.sdk.global.iqa.lib.util.CaptureState;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import common.DisplaySize;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import java.io.Serializable;

abstract class BaseIqaActivity extends PermissionActivity {

    /**
     * Shared with subclasses; initState either restores it or creates it, so it is non-null once
     * onCreate returns.
     */
    protected ScanSession pageState;

    private AlertDialog permissionDialog;
    private AlertDialog failDialog;

    @Override protected String[] getPermissions() {
        return new String[] {
                Manifest.permission.CAMERA
        };
    }

    abstract void initView();

    @Override protected void checkSupport() {
        if (IqaSdk.isSupported()) {
            initView();
        } else {
            // The status gets the failure reason, and the auth code gets the same localized text
            // the dialog shows.
            IqaSession.setStatus(FailureReason.DEVICE_NOT_SUPPORT);
            int resId = IqaStringIds.DEVICE_NOT_SUPPORT;
            IqaSession.setAuthCode(getString(resId));
            failDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(resId))
                    .setPositiveButton(getString(IqaStringIds.OK),
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .setCancelable(false).create();
            failDialog.show();
        }
    }

    @Override protected void onPermissionDenied() {
        IqaSession.setStatus(FailureReason.CAMERA_PERMISSION_DENIED);
        int resId = IqaStringIds.CAMERA_PERMISSION_DENIED;
        String message = getString(resId);
        IqaSession.setAuthCode(message);
        permissionDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(IqaStringIds.OK),
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setCancelable(false).create();
        permissionDialog.show();
    }

    @Override public void checkPermissionAndStart() {
        if (!hasPermissions()) {
            // Request code 199 must match the check in onRequestPermissionsResult, which continues
            // at checkSupport once the permission is granted.
            ActivityCompat.requestPermissions(this, getPermissions(), 199);
        } else {
            checkSupport();
        }
    }

    void initState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This is the same key that onSaveInstanceState writes, so a recreated page keeps its
            // session instead of starting a new one.
            pageState = savedInstanceState.getParcelable("instance_page_state");
        }
        if (pageState == null) {
            pageState = new ScanSession();
        }


        Serializable uiExtras = getIntent().getSerializableExtra("uiExtras");
        if (uiExtras != null) {
            ScanConfig uiConfig = (ScanConfig) uiExtras;
            pageState.setConfig(uiConfig);

            // The value from getAreaThreshold is applied directly as the requested screen
            // orientation; applyPortraitOrientation reads the same value to decide whether to
            // leave orientation alone.
            Integer orientationEntry = uiConfig.getAreaThreshold();
            if (orientationEntry != null) {
                setRequestedOrientation(orientationEntry);
            }
        }

        CharSequence textAboveCamera =
                getIntent().getCharSequenceExtra("spannableTextAboveCamera");
        if (textAboveCamera != null) {
            // Each text extra can arrive without uiExtras, so a default ScanConfig is built on
            // demand before its setter runs.
            if (pageState.config == null) {
                pageState.setConfig(new ScanConfig.Builder().build());
            }
            pageState.config.setHintText(textAboveCamera);
        }

        CharSequence tipText = getIntent().getCharSequenceExtra("spannableTipTextOfTakePhoto");
        if (tipText != null) {
            if (pageState.config == null) {
                pageState.setConfig(new ScanConfig.Builder().build());
            }
            pageState.config.setTipText(tipText);
        }

        CharSequence previewTipText =
                getIntent().getCharSequenceExtra("spannablePreviewTipOfTakePhoto");
        if (previewTipText != null) {
            if (pageState.config == null) {
                pageState.setConfig(new ScanConfig.Builder().build());
            }
            pageState.config.setWarningText(previewTipText);
        }

        IqaConfig iqaConfig = (IqaConfig) getIntent().getSerializableExtra("iqaExtras");
        // The quality config extra is mandatory; launching without it throws here, during
        // onCreate.
        if (iqaConfig == null) throw new NullPointerException("IQAExtras can't be null");
        pageState.applyCaptureResult(iqaConfig);
        // This runs after any orientation from the config has been requested, so a config value
        // wins over the display measurement.
        pageState.recordCode(getOrientation());
        pageState.setDisplayOrientation(CaptureState.getDisplayOrientation(IqaSdk.getCameraId(), this));
    }

    /**
     * Returns only portrait or landscape. An explicit portrait or landscape request is returned as
     * is; any other request, such as sensor or locked, is resolved from the display size. A 1080
     * by 1920 display gives portrait, and a square one gives landscape.
     */
    public int getOrientation() {
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            Display display = getWindowManager().getDefaultDisplay();
            if (display.getWidth() < display.getHeight()) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        } else {
            return orientation;
        }
    }

    void lockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * Sets full-sensor rotation only when there is no config orientation value; otherwise it keeps
     * the orientation that initState requested.
     */
    void applyPortraitOrientation() {
        if (pageState == null
                || pageState.config == null
                || pageState.config.getAreaThreshold() == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override public void finish() {
        // Every exit reports RESULT_OK, including the failure dialogs; their reason is left in
        // IqaSession.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This runs before super.onCreate and before pageState exists, so this first call always
        // picks full-sensor rotation, and initState may override it afterwards.
        applyPortraitOrientation();
        super.onCreate(savedInstanceState);
        DisplaySize.init(this);
        initState(savedInstanceState);
    }

    @Override protected void onDestroy() {
        // Dismissing any showing dialog here keeps its window from outliving the activity.
        if (permissionDialog != null && permissionDialog.isShowing()) permissionDialog.dismiss();
        if (failDialog != null && failDialog.isShowing()) failDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 199) {
            if (hasPermissions()) {
                checkSupport();
            } else if (permissions.length > 0) {
                onPermissionDenied();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("instance_page_state", pageState);
        super.onSaveInstanceState(outState);
    }
}
