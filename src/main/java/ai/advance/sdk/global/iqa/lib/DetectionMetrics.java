/*
 * Collects capture-screen telemetry for one scan session and writes it as key/value events through
 * the inherited putEvent into eventInfo. Callers feed it in small steps: per-frame counters,
 * min/max/average cost updates, clicks and lifecycle callbacks. bindCaptureParams supplies the
 * session object that reportSummary later reads, and onDetectionResult, onFinish and reportSummary
 * write the closing outcome keys. The failure and give-up counters are static, so they are shared
 * by every instance in the process and are cleared only after a detection result is reported.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import ai.advance.sdk.global.iqa.lib.result.UploadResult;
import ai.advance.sdk.global.iqa.lib.event.BaseEventLogger;
import result.CardVerdict;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;

class DetectionMetrics extends BaseEventLogger {
    /**
     * Set by bindCaptureParams and read by reportSummary, so binding must happen first; otherwise
     * reportSummary throws at retry_times, the exception is swallowed, and no later summary key is
     * written.
     */
    private ScanSession captureParams;
    /**
     * True between startTiming and onDetectionResult; reportSummary uses it to tell that a give-up
     * happened while card data was still being fetched.
     */
    private boolean isTiming = false;
    private long takePhotoStartMillis;
    private long startMillis;
    private int cameraFrames;
    int retakeClicks;
    private int cameraDiscardFrames;
    private int autoFocusTimes;
    private int clickFocusTimes;
    int pageBackPresses;
    int systemBackPresses;
    int captureClicks;
    private int modelMaxCost;
    private int modelMinCost;
    private float modelAvgCost;
    private int compressMaxCost;
    private int compressMinCost;
    private float compressAvgCost;
    private float frameAvgCost;
    private int preProcessMaxCost;
    private int preProcessMinCost;
    private float preProcessAvgCost;
    private int detectionFrames;
    /**
     * Static counters persist across instances until onDetectionResult reports them and sets them
     * back to zero.
     */
    private static int failedTimes;
    private static int giveUpTimes;
    private int onPauseCount;
    private int onResumeCount;
    private int onSavedInstanceCount;
    private int onStopCount;
    private int onRestartCount;

    DetectionMetrics(Context context) {
        super(context, JNI.getSDKType(), IqaSdk.getSdkVersion());
    }

    // Incremental mean: folds the new value into the running average over count samples
    static float runningAverage(float avg, int cost, long count) {
        // count must be the 1-based index of the new sample. For example, avg 10, cost 16 and
        // count 3 give 10 + 6/3 = 12.
        return avg + (cost - avg) / count;
    }

    void reportMap(PerformanceStats stats) {
        final Map<String, Object> map = stats.toMap();
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            putEvent(key, obj);
        }
    }

    void onDetectionResult(UploadResult result) {
        isTiming = false;
        try {
            reportCardDataDuration();
            reportFailedTimes();
            reportGiveUpTimes();
            failedTimes = giveUpTimes = 0;
            putEvent("server_detection_success", result.success);
            putEvent("final_success", result.success);
            if (!result.success) {
                // A missing server response is recorded under its own reason; any other failure
                // reports the result's own failedReason.
                String status = "NO_RESPONSE".equals(result.code) ? "picture_upload_failed" : result.failedReason;
                putEvent("failed_reason", status);
            }
        } catch (Exception ignored) {}
    }

    private void reportCardDataDuration() {
        putEvent("get_card_data_duration", System.currentTimeMillis() - startMillis);
    }

    private void reportFailedTimes() {
        putEvent("failed_times", failedTimes);
    }

    private void reportGiveUpTimes() {
        putEvent("give_up_times", giveUpTimes);
    }

    void reportException(Exception throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            throwable.printStackTrace(pw);
            String exception = sw.toString();
            String uuid = UUID.randomUUID().toString();
            // A random suffix gives each exception its own key, so several exceptions in one
            // session do not overwrite each other.
            putEvent("exception_" + uuid, exception);
        } catch (Exception ignored) {} finally {
            pw.close();
        }
    }

    void reportIdvid(String idvid) {
        putEvent("IDVID", idvid);
    }

    void countEvent(CardVerdict eventType) {
        if (eventInfo == null) {
            return;
        }

        // The verdict's enum name, lowercased, plus "_count" forms the key. optInt yields 0 when
        // the key is absent, so the first call stores 1.
        String key = eventType.name().toLowerCase() + "_count";
        int count = eventInfo.optInt(key);
        count++;
        putEvent(key, count);
    }

    void reportPreviewSizes(JSONArray sizes) {
        putEvent("camera_preview_size_list", sizes);
    }

    void countCameraFocus(boolean click) {
        if (click) {
            clickFocusTimes++;
        } else {
            autoFocusTimes++;
        }
    }

    void updateCompressCost(int cost, int count) {
        // Zero doubles as the unset marker, so the first sample sets both bounds. For example,
        // costs 7 then 3 leave max 7 and min 3.
        if (compressMaxCost < cost || compressMaxCost == 0) {
            compressMaxCost = cost;
        }

        if (compressMinCost > cost || compressMinCost == 0) {
            compressMinCost = cost;
        }

        // count is the number of samples including this one.
        compressAvgCost = runningAverage(compressAvgCost, cost, count);
    }

    void reportStage(String stage) {
        putEvent("stage", stage);
    }

    void reportModelLogs(JSONArray logs) {
        // Only the first log array is kept, and later calls are ignored.
        if (eventInfo.has("modelLogs")) {
            return;
        }
        putEvent("modelLogs", logs);
    }

    void countBackPress(boolean canceled) {
        if (canceled) {
            systemBackPresses++;
        } else {
            pageBackPresses++;
        }
    }

    void reportPreProcessConfig() {
        putEvent("pre_process_thread_count", JNI.getPreProcessThreadCount());
        putEvent("pre_process_queue_max_size", JNI.getPreProcessQueueMaxSize());
        putEvent("yuv_queue_max_size", JNI.getYuvQueueMaxSize());
    }

    int incrementCameraFrame() {
        return ++cameraFrames;
    }

    int incrementCameraDiscardFrame() {
        return ++cameraDiscardFrames;
    }

    void incrementDetectionFrame() {
        detectionFrames++;
    }

    void recordFailure() {
        failedTimes++;
        reportFailedTimes();
    }

    void onFinish() {
        putEvent("on_finish_timestamp", System.currentTimeMillis());
        // When the session did not end valid and no status was set, leaving the screen is treated
        // as a user give-up and stored back on the session.
        if (!IqaSession.isValid()) {
            if (IqaSession.getStatus() == null) {
                putEvent("failed_reason", FailureReason.USER_GIVE_UP);
                IqaSession.setStatus(FailureReason.USER_GIVE_UP);
            } else {
                putEvent("failed_reason", IqaSession.getStatus());
                IqaSession.setStatusText(IqaSession.getStatus());
            }
        }
    }

    void startTiming() {
        isTiming = true;
        startMillis = System.currentTimeMillis();
    }

    void onPause() {
        // The counter is pre-incremented, so the first pause writes "onPause_1_timestamp" and
        // onPause_times 1. The other lifecycle methods follow the same pattern.
        putEvent("onPause_" + ++onPauseCount + "_timestamp", System.currentTimeMillis());
        putEvent("onPause_times", onPauseCount);
    }

    void onRestart() {
        putEvent("onRestart_" + ++onRestartCount + "_timestamp", System.currentTimeMillis());
        putEvent("onRestart_times", onRestartCount);
        if (eventInfo != null) {
            // Clears any earlier failure reason, such as the orientation-change reason written by
            // onSavedInstanceState, once the screen restarts.
            eventInfo.remove("failed_reason");
        }
    }

    void onResume() {
        putEvent("onResume_" + ++onResumeCount + "_timestamp", System.currentTimeMillis());
        putEvent("onResume_times", onResumeCount);
    }

    void onSavedInstanceState() {
        putEvent("onSavedInstance_" + ++onSavedInstanceCount + "_timestamp", System.currentTimeMillis());
        putEvent("onSavedInstance_times", onSavedInstanceCount);
        putEvent("failed_reason", "screen_orientation_changed");
    }

    void onStop() {
        putEvent("onStop_" + ++onStopCount + "_timestamp", System.currentTimeMillis());
        putEvent("onStop_times", onStopCount);
    }

    void markTakePhotoStart() {
        takePhotoStartMillis = System.currentTimeMillis();
    }

    void incrementRetakeClick() {
        retakeClicks++;
    }

    void incrementCaptureClick() {
        captureClicks++;
    }

    void reportSummary() {
        try {
            reportPreProcessConfig();
            putEvent("retake_click", retakeClicks);
            putEvent("camera_frame_count", cameraFrames);
            putEvent("camera_discard_frame_count", cameraDiscardFrames);
            putEvent("detection_frame_count", detectionFrames);
            putEvent("camera_auto_focus_times", autoFocusTimes);
            putEvent("camera_click_focus_times", clickFocusTimes);
            putEvent("page_back_press_times", pageBackPresses);
            putEvent("system_back_press_times", systemBackPresses);
            putEvent("capture_btn_click_times", captureClicks);
            // This is the difference of the two session values. For example, max 3 and retries 1
            // record 2.
            putEvent("retry_times", captureParams.getMaxRetries() - captureParams.getRetries());
            reportModelCosts();
            // This only fills a default, so a value already written by onDetectionResult is kept.
            if (eventInfo != null && !eventInfo.has("final_success")) {
                putEvent("final_success", false);
            }
            if (FailureReason.USER_GIVE_UP.name().equals(IqaSession.getStatus())) {
                // A give-up is attributed to the stage that was running: authorization if
                // authorizing is set, otherwise card-data fetching when the timer is still
                // running, in which case its elapsed time is also recorded.
                if (authorizing) {
                    reportStage(ScanActionNames.authAction);
                } else if (isTiming) {
                    reportStage(ScanActionNames.getCardDataAction);
                    reportCardDataDuration();
                }
                giveUp();
            }
            // This runs after giveUp, so a non-null session status replaces the "give_up" reason
            // just written, and a valid session then removes the key entirely.
            if (IqaSession.getStatus() != null) {
                putEvent("failed_reason", IqaSession.getStatus());
            }
            if (IqaSession.isValid()) {
                eventInfo.remove("failed_reason");
            }
            if (eventInfo != null) {
                String mode;
                switch (captureParams.getCaptureMode()) {
                    case SCAN:
                        mode = ScanActionNames.scanAction;
                        break;
                    // Any mode other than SCAN or TAKE_PHOTO counts as scan while retries remain;
                    // otherwise it is reported as take-photo.
                    default:
                        if (captureParams.canRetry()) {
                            mode = ScanActionNames.scanAction;
                            break;
                        }
                        // otherwise falls through to the take-photo mode
                    case TAKE_PHOTO:
                        mode = ScanActionNames.takePhotoAction;
                        break;
                }
                putEvent("mode_type", mode);
            }
        } catch (Exception ignored) {}
    }

    private void giveUp() {
        giveUpTimes++;
        reportGiveUpTimes();
        putEvent("failed_reason", "give_up");
    }

    void reportTakePhotoDuration() {
        // Zero means markTakePhotoStart was never called, so no duration is reported.
        if (takePhotoStartMillis != 0) {
            putEvent("take_photo_mode_duration", System.currentTimeMillis() - takePhotoStartMillis);
        }
    }

    @Override
    protected String getModelVersion() {
        return JNI.getModelVersion();
    }

    @Override
    protected String getParamVersion() {
        return JNI.getParamVersion();
    }

    @Override
    protected String getSdkVersion() {
        return "1.2.0";
    }

    private void reportModelCosts() {
        putEvent("model_max_cost", modelMaxCost);
        putEvent("model_min_cost", modelMinCost);
        putEvent("model_avg_cost", modelAvgCost);

        putEvent("compress_max_cost", compressMaxCost);
        putEvent("compress_min_cost", compressMinCost);
        putEvent("compress_avg_cost", compressAvgCost);
        putEvent("frame_avg_cost", frameAvgCost);

        putEvent("pre_process_frame_max_cost", preProcessMaxCost);
        putEvent("pre_process_frame_min_cost", preProcessMinCost);
        putEvent("pre_process_frame_avg_cost", preProcessAvgCost);
    }

    void reportCameraFps(float fps) {
        putEvent("camera_fps", fps);
    }

    void reportPreProcessWaitTimes(int preProcessWaitTimes, int modelThreadWaitTimes) {
        putEvent("pre_process_thread_wait_times", preProcessWaitTimes);
        putEvent("model_thread_wait_times", modelThreadWaitTimes);
    }

    void reportFrameStats(int preProcessFrameCount, int discardFrameCount, long detectedFrameCount) {
        putEvent("pre_process_frame_count", preProcessFrameCount);
        putEvent("pre_process_discard_frame_count", discardFrameCount);
        // The divisions are guarded against zero counts. For example, 200 pre-processed frames
        // with 50 discarded give a rate of 0.25.
        putEvent("pre_process_frame_lost_rate", preProcessFrameCount == 0 ? 0 : discardFrameCount / (float) preProcessFrameCount);
        putEvent("camera_frame_lost_rate", cameraFrames == 0 ? 0 : cameraDiscardFrames / (float) cameraFrames);
        putEvent("detected_frame_count", detectedFrameCount);
    }

    void updatePreProcessCost(int cost, long count) {
        // Uses the same zero-as-unset min/max rule as updateCompressCost, and count must include
        // the current sample.
        if (preProcessMaxCost < cost || preProcessMaxCost == 0) {
            preProcessMaxCost = cost;
        }

        if (preProcessMinCost > cost || preProcessMinCost == 0) {
            preProcessMinCost = cost;
        }

        preProcessAvgCost = runningAverage(preProcessAvgCost, cost, count);
    }

    void updateModelCost(int modelCost, long count, int frameCost) {
        if (modelMaxCost < modelCost || modelMaxCost == 0) {
            modelMaxCost = modelCost;
        }

        if (modelMinCost > modelCost || modelMinCost == 0) {
            modelMinCost = modelCost;
        }

        modelAvgCost = runningAverage(modelAvgCost, modelCost, count);
        // Both averages share the sample count.
        frameAvgCost = runningAverage(frameAvgCost, frameCost, count);
    }

    void reportScanModeDuration(long duration) {
        putEvent("scan_mode_duration", duration);
    }

    /**
     * Also records the session's input settings so that every report carries them, and stores the
     * session for reportSummary.
     */
    void bindCaptureParams(ScanSession params) {
        captureParams = params;
        putEvent("sdk_transaction_id", params.getSessionId());
        putEvent("screen_orientation", params.getResultCode());
        String trace = params.getTrace();
        if (!TextUtils.isEmpty(trace)) {
            putEvent("screen_orientation_history", trace);
            // The rotated flag is set when the orientation trace holds more than one character.
            putEvent("screen_rotated", trace.length() > 1);
        }
        putEvent("input_card_side", captureParams.getSide());
        putEvent("input_card_type", captureParams.getErrorType());
        putEvent("input_mode", captureParams.getCaptureMode());
        putEvent("take_photo_tip_dialog_showing_seconds", captureParams.getStartDelay());
        putEvent("input_region", captureParams.getRegion());
        putEvent("sound_play_enable", captureParams.soundEnabled);
        putEvent("timeout_seconds", params.getMaxFrames());
        putEvent("max_retry_times", params.getMaxRetries());
    }
}
