/*
 * Drives one card capture session. Camera bytes offered by the caller pass through a bounded queue
 * to preprocessing workers, which scale them, run the native quality model and queue a Frame. A
 * single analysis thread then tracks the best GOOD frame, the countdown and warnings for the
 * listener. Both bounded queues drop their oldest entry when full, so the newest frames are kept.
 * The shared running flag stops every loop. startThreads must run before offerFrame accepts bytes,
 * and release tears down once and then schedules the log and risk uploads.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import ai.advance.sdk.global.iqa.lib.callback.IqaListener;
import ai.advance.sdk.global.iqa.lib.callback.UploadCallback;
import ai.advance.sdk.global.iqa.lib.result.UploadResult;
import ai.advance.sdk.global.iqa.lib.util.BitmapDecoder;
import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import result.CardVerdict;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;

/**
 * Runs the card detection pipeline.
 * <p>
 * Camera frames go into yuvQueue, are converted and scored by a pool of
 * {@link PreprocessThread}s into preProcessQueue, and are then evaluated by
 * the {@link AnalysisThread}, which keeps the best frame.
 */
class ScanPipeline {
    ScanSession session;
    /**
     * Lower is better: a GOOD frame replaces the best only with a smaller score, and each analysis
     * run resets this to 1.
     */
    public float bestQuality;
    /**
     * Written by the analysis thread and cleared by release on another thread. It is non-null only
     * after a GOOD scan frame.
     */
    volatile Frame bestFrame;

    final DetectionMetrics reporter;

    private IqaListener callback;

    /**
     * Read and set only inside the synchronized release, so teardown happens once.
     */
    private boolean stopped;
    /**
     * Read on every iteration by the analysis thread and by each worker, so clearing it stops them
     * within one poll timeout (200 ms or 30 ms).
     */
    private volatile boolean running;
    private ExecutorService preProcessPool;


    /**
     * Preprocessed frames waiting for analysis, bounded by JNI.getPreProcessQueueMaxSize() and
     * replaced on every startThreads.
     */
    private LinkedBlockingQueue<Frame> preProcessQueue;
    private AnalysisThread analysisThread;
    /**
     * Raw camera bytes from offerFrame, null until startThreads creates the queue.
     */
    private LinkedBlockingQueue<byte[]> yuvQueue;

    private final PerformanceStats scanTimer;
    private PerformanceStats modelTimer;
    private PerformanceStats compressTimer;
    /**
     * These counters are read only in release. They count converted bitmaps, frames evicted from a
     * full preProcessQueue, timed-out worker polls and timed-out analysis polls.
     */
    private final AtomicInteger bitmapCount;
    private final AtomicInteger dropCount;
    private final AtomicInteger emptyPollCount;
    private final AtomicInteger skipCount;
    /**
     * Set when the first GOOD frame becomes best. Later, better frames do not move it, so the
     * hold-still window always runs from the first GOOD frame.
     */
    private long bestFrameTime;

    /**
     * The native models are loaded before any thread can call the detector. The metrics object is
     * bound to the session so its capture settings go into the report.
     */
    ScanPipeline(Context ctx, ScanSession session, IqaListener callback) {
        this.session = session;

        JNI.loadModels(ctx);

        reporter = new DetectionMetrics(ctx.getApplicationContext());
        reporter.bindCaptureParams(this.session);

        this.callback = callback;

        scanTimer = new PerformanceStats("scan_process");
        modelTimer = new PerformanceStats("model");
        compressTimer = new PerformanceStats("compress");

        bitmapCount = new AtomicInteger(0);
        dropCount = new AtomicInteger(0);
        emptyPollCount = new AtomicInteger(0);
        skipCount = new AtomicInteger(0);
    }

    /**
     * With a null session every frame is handled as take-photo mode.
     */
    private boolean isScanMode() {
        return session != null && session.canRetry();
    }

    /**
     * This only stops new tasks. Running workers leave on their own once running turns false.
     */
    private void shutdownPool() {
        try {
            if (preProcessPool != null) {
                preProcessPool.shutdown();
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Either queue is still null before the first startThreads, so each one is checked.
     */
    void clearQueues() {
        if (yuvQueue != null) {
            yuvQueue.clear();
        }

        if (preProcessQueue != null) {
            preProcessQueue.clear();
        }
    }

    /**
     * Counts the retake click and appends a warn entry whose code ends with the retake count
     * (after three cancels, takePhotoCancel_3), together with the photo as base64. The entry is
     * kept only if GlobalLogReporter's log array exists at that moment.
     */
    void reportTakePhotoCancel(Bitmap photo) {
        reporter.incrementRetakeClick();
        JSONObject result = new JSONObject();
        JsonUtil.put(result, "warnCode", "takePhotoCancel_" + reporter.retakeClicks);
        String base64FileString = ImageUtils.bitmapToBase64(photo);
        JsonUtil.put(result, "base64FileString", base64FileString);
        GlobalLogReporter.appendLog(result);
    }

    void reportError(final Exception e) {

        if (reporter != null) {
            reporter.reportException(e);
        }
    }

    /**
     * Uploads the chosen image on a new thread and stores the result in IqaSession before calling
     * back, so a listener reading IqaSession in onResult sees the outcome. The mode label sent is
     * SCAN when the session can retry, and TAKE_PHOTO otherwise.
     */
    void verifyAsync(final String imageBase64, final UploadCallback resultCallback) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                reporter.startTiming();

                UploadResult uploadResult = PictureUploader.uploadPicture(imageBase64, session.isBlurred(), session.getRegion(), session.getSide().name(), session.getErrorType().name(), session.canRetry() ? "SCAN" : "TAKE_PHOTO");

                reporter.onDetectionResult(uploadResult);

                IqaSession.setUploadResult(uploadResult);

                // The scan's id is stored as the session id only on success. On failure the
                // message and auth code are kept as the status instead.
                if (uploadResult.success) {
                    IqaSession.setSession(session.canRetry() ? "scan" : "takePhoto", session.getSessionId());
                    reporter.reportIdvid(IqaSession.getIdVid());
                } else {
                    IqaSession.setStatusText(uploadResult.message);
                    IqaSession.setAuthCode(uploadResult.authCode);
                }

                // resultCallback may be null, and the session is updated either way.
                if (resultCallback != null) {
                    resultCallback.onResult(uploadResult.success);
                }
            }
        }.start();
    }

    void countBackPress(boolean systemBack) {
        reporter.countBackPress(systemBack);
    }

    /**
     * Bytes are dropped until startThreads has run and whenever running is false. With capacity 3
     * and A, B, C queued, offering D first evicts A, which leaves B, C, D and counts one discarded
     * camera frame.
     */
    void offerFrame(byte[] bytes) {
        if (yuvQueue == null || !running) return;
        if (yuvQueue.size() == JNI.getYuvQueueMaxSize()) {
            yuvQueue.poll();
            reporter.incrementCameraDiscardFrame();
        }

        yuvQueue.offer(bytes);

        reporter.incrementCameraFrame();
    }

    void countFocus(boolean click) {
        reporter.countCameraFocus(click);
    }

    /**
     * Synchronized with the stopped flag, so teardown runs once and later calls return at once.
     * running is cleared before join() so the analysis loop can exit; shutdown() does not
     * interrupt workers, which leave once their poll sees running false. The native models are
     * freed only after the workers have left their last quality check.
     */
    synchronized void release() {
        if (stopped) {
            return;
        }

        bestFrame = null;

        stopped = true;

        shutdownPool();

        try {
            // Cleared before the threads are stopped. The analysis thread checks callback for null
            // before each call, so no listener call starts after this point.
            callback = null;
            running = false;

            if (analysisThread != null) {
                analysisThread.join();
            }
            if (preProcessPool != null) {
                // Waits at most one second for the workers.
                preProcessPool.awaitTermination(1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            reportError(e);
        }

        JNI.release();

        // Under JNI.isOP() nothing is reported or uploaded. Otherwise the timers and counters go
        // into the report, which is serialized for the log scheduler and then followed by the risk
        // scheduler.
        if (!JNI.isOP()) {
            reporter.reportMap(scanTimer);

            reporter.reportMap(modelTimer);

            reporter.reportMap(compressTimer);

            // Passes bitmaps converted, frames dropped from the full analysis queue, and frames
            // the analysis thread handled.
            reporter.reportFrameStats(bitmapCount.get(), dropCount.get(), scanTimer.getFrameCount());

            reporter.reportPreProcessWaitTimes(emptyPollCount.get(), skipCount.get());

            reporter.reportSummary();

            LogUploadScheduler.schedule(reporter.getReport().toString());

            RiskInfoScheduler.schedule();
        }
    }

    void onPageRestart() {
        reporter.onRestart();
    }

    void onPageStop() {
        reporter.onStop();

        // Stops the loops without joining. A later startThreads waits for these threads and builds
        // fresh queues.
        this.stopProcessing();
    }

    /**
     * Calls onReady, then checks authentication. Threads start when authenticated, or when not
     * authenticated but the model loaded. In that second case the listener still gets SUCCESS
     * while the metrics record NOT_AUTHENTICATED. Only when the model also failed does the
     * listener get MODEL_ERROR, and no threads start.
     */
    void start() {
        reporter.onStartScan();

        reporter.reportDisplayOrientation(session.getDisplayOrientation());

        if (callback != null) {
            callback.onReady();
        }

        boolean authOK = JNI.isAuthenticated();

        if (authOK) {
            startThreads();
            reporter.reportAuthResult(true, "");

            if (callback != null) {
                callback.onAuthResult(true, "SUCCESS", "");
            }
        } else {
            reporter.reportAuthResult(false, "NOT_AUTHENTICATED");

            boolean modelOK = JNI.isModelLoaded();
            if (callback != null) {
                if (modelOK) {
                    callback.onAuthResult(true, "SUCCESS", "");
                } else {
                    callback.onAuthResult(false, FailureReason.MODEL_ERROR.name(), "Model error");
                }
            }

            if (modelOK) {
                startThreads();
            }
        }

    }

    /**
     * Ignores a second start while already running. Both queues are recreated, so frames from an
     * earlier run are discarded. The earlier run's threads, already told to stop, are waited for
     * before running is set again, so they can't go on beside the new ones.
     */
    void startThreads() {
        if (analysisThread != null && running) {
            return;
        }

        shutdownPool();
        try {
            if (analysisThread != null) {
                analysisThread.join();
            }
            if (preProcessPool != null) {
                preProcessPool.awaitTermination(1, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            reportError(e);
        }

        running = true;

        // Capacity equals the size offerFrame compares against before it evicts.
        yuvQueue = new LinkedBlockingQueue<>(JNI.getYuvQueueMaxSize());


        preProcessQueue = new LinkedBlockingQueue<>(JNI.getPreProcessQueueMaxSize());

        analysisThread = new AnalysisThread();
        analysisThread.start();

        // Pool size and worker count both come from JNI.getPreProcessThreadCount(). Each
        // PreprocessThread is submitted as a Runnable and run by a pool thread, so it is never
        // started on its own.
        preProcessPool = Executors.newFixedThreadPool(JNI.getPreProcessThreadCount());
        try {
            for (int i = 0; i < JNI.getPreProcessThreadCount(); i++) {
                preProcessPool.submit(new PreprocessThread());
            }
        } catch (Exception e) {
            reportError(e);
        }

        if (callback != null) {
            callback.onDetectionStarted();
        }
    }


    void stopProcessing() {
        // Queues are emptied before running is cleared. The threads are not joined here and exit
        // at their next loop check.
        clearQueues();
        running = false;
    }

    // AnalysisThread - Model detection + timeout check
    class AnalysisThread extends Thread {
        /**
         * Start of this run. The scan countdown and the model-log time offsets are measured from
         * it.
         */
        long startTime;
        /**
         * Gathers per-frame model results for the model log report that is built after the loop.
         */
        BestFrameCollector analyzer = new BestFrameCollector();
        private long handledFrames;

        /**
         * pendingWarnCode is the candidate being counted, lastWarnCode the code last sent to the
         * listener, and warnCount the number of consecutive frames that produced the candidate.
         */
        private CardVerdict pendingWarnCode;
        private CardVerdict lastWarnCode;
        private int warnCount;

        /**
         * In scan mode this counts down from session.getMaxFrames() seconds. For example, 20 with
         * 7.4 s elapsed gives 20 - 7 = 13. At zero the scan finishes if a best frame exists.
         * Otherwise the listener gets onProgress(0), the loop stops and, in SCAN capture mode, the
         * session records a scan timeout. Outside scan mode only the take-photo duration is
         * reported.
         */
        private void checkTimeout() {
            if (isScanMode()) {
                long now = System.currentTimeMillis();
                reporter.reportScanModeDuration(System.currentTimeMillis() - startTime);
                int remainingSeconds = Math.max(0, session.getMaxFrames() - (int)((now - startTime) / 1000));

                if (remainingSeconds == 0 && bestFrame != null) {
                    if (callback != null) {
                        callback.onDetectionFinished();
                        // running is cleared here only when a listener is attached.
                        running = false;
                    }
                } else {
                    if (callback != null) {
                        callback.onProgress(remainingSeconds);
                    }

                    if (remainingSeconds == 0) {
                        running = false;

                        if(session.getCaptureMode() == CaptureMode.SCAN) {
                            IqaSession.setStatusText("SCAN_TIMEOUT");
                            IqaSession.setAuthCode("Scan timeout.");
                            reporter.reportEvent("failed_reason", "SCAN_TIMEOUT");
                        }
                    }
                }
            } else {
                reporter.reportTakePhotoDuration();
            }
        }

        /**
         * In scan mode, the first GOOD frame becomes best and starts the hold-still clock, and
         * until then every verdict goes through reportWarnCode. Once a best exists, no warnings
         * are reported. A GOOD frame with a lower score replaces the best, and the scan finishes
         * once JNI.getHoldStillTimeMills() has passed since the first GOOD frame. In take-photo
         * mode only blurred or missing-card frames raise a poor-quality event.
         */
        private void handleFrame(Frame obj) {
            ModelResultData quality = obj.quality;

            if (obj.isScan) {
                CardVerdict warnCode = quality.classify();

                if (bestFrame == null) {
                    if (warnCode == CardVerdict.GOOD) {
                        bestQuality = quality.qualityScore;
                        bestFrame = obj;
                        bestFrameTime = System.currentTimeMillis();
                    }

                    reportWarnCode(warnCode, quality);
                    return;
                }

                // With a best of 0.30, a GOOD frame scoring 0.25 replaces it and one scoring 0.35
                // does not.
                if (warnCode == CardVerdict.GOOD &&
                        quality.qualityScore < bestQuality) {
                    bestFrame = obj;
                    bestQuality = quality.qualityScore;
                }

                if(System.currentTimeMillis() - bestFrameTime >= JNI.getHoldStillTimeMills()) {
                    running = false;

                    if (callback != null) {
                        callback.onDetectionFinished();
                    }
                }
            } else if (quality.isBlurred() || quality.cardNotExists) {
                if (callback != null) {
                    callback.onDetectionEvent(CardVerdict.CARD_POOR_QUALITY, quality);
                }
            }

        }

        /**
         * A repeat of the last sent code is ignored. The first code and GOOD are sent at once, but
         * any other change must appear on JNI.getContinuousWarnCodeCount() consecutive frames.
         * With a count of 3 after GOOD was sent, a warning W first sets warnCount to 1 in the else
         * branch. The second W makes it 2, and the third makes it 3 and is sent.
         */
        private void reportWarnCode(CardVerdict warnCode, ModelResultData quality) {
            if (warnCode == lastWarnCode) {
                return;
            }

            if (lastWarnCode == null || warnCode == CardVerdict.GOOD) {
                pendingWarnCode = warnCode;
                if (callback != null) {
                    lastWarnCode = warnCode;
                    callback.onDetectionEvent(warnCode, quality);
                }
                return;
            }

            // A new warning is only reported after it repeats for enough consecutive frames
            if (warnCode == pendingWarnCode) {
                if (++warnCount >= JNI.getContinuousWarnCodeCount() && callback != null) {
                    lastWarnCode = pendingWarnCode;
                    callback.onDetectionEvent(warnCode, quality);
                }
            } else {
                warnCount = 1;
                pendingWarnCode = warnCode;
            }
        }

        /**
         * Resets the best-frame state, then loops through a timeout check, a poll of up to 200 ms,
         * and per-frame handling and metrics. An exception is reported and the loop goes on.
         * Afterwards, in scan mode with model logging on, the first part of the collected report
         * goes to the metrics and the second becomes the shared model log for upload.
         */
        @Override
        public void run() {
            bestFrame = null;
            bestQuality = 1.f;
            bestFrameTime = 0L;

            startTime = System.currentTimeMillis();

            while (running) {
                try {
                    checkTimeout();

                    // checkTimeout may have ended the scan, and stopping here keeps another frame
                    // from being handled after the finish.
                    if (!running) {
                        break;
                    }

                    Frame obj = preProcessQueue.poll(200, TimeUnit.MILLISECONDS);

                    if (obj != null) {
                        long startTimeMs = System.currentTimeMillis();
                        handleFrame(obj);
                        // Only frames given a base64 image by saveModelLog are recorded, each with
                        // its offset from the run's start.
                        if (obj.modelLog != null) {
                            analyzer.recordFrame(obj.quality, obj.modelLog, startTimeMs - startTime);
                        }
                        scanTimer.tick();
                        // The running averages take the 1-based number of this frame.
                        long count = ++handledFrames;
                        reporter.updatePreProcessCost(obj.totalTime, count);
                        reporter.countEvent(obj.quality.classify());
                        reporter.incrementDetectionFrame();
                        // Covers handling plus the metric updates for this frame.
                        int costMs = ((int) (System.currentTimeMillis() - startTimeMs));
                        reporter.updateModelCost(obj.modelTime, count, costMs);
                    } else {
                        // Counts polls that timed out with the analysis queue empty.
                        skipCount.incrementAndGet();
                    }
                } catch (Exception e) {
                    reportError(e);
                }
            }

            try {
                if (isScanMode() && JNI.isRecordModelLog()) {
                    Pair<JSONArray, JSONArray> bodyPair = analyzer.buildReport();
                    analyzer.clear();

                    reporter.reportModelLogs(bodyPair.first);

                    GlobalLogReporter.modelLog = bodyPair.second;
                }
            } catch (Exception e) {
                reportError(e);
            }
        }

    }

    /**
     * Worker body run by the pool. It takes camera bytes, scales them to a bitmap, runs the native
     * model and queues the resulting Frame. It exits when running is false, and an exception only
     * skips the current frame.
     */
    class PreprocessThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (running) {
                try {
                    // The short timeout lets the worker notice soon after running turns false.
                    byte[] bytes = yuvQueue.poll(30, TimeUnit.MILLISECONDS);

                    if (bytes == null) {
                        emptyPollCount.incrementAndGet();
                        continue;
                    }

                    // Frames are taken from the queue and discarded while session.picture is
                    // null.
                    if (session.picture == null) {
                        continue;
                    }

                    long taskStart = System.currentTimeMillis();
                    long jpegStartTime = System.currentTimeMillis();
                    Bitmap bitmap = ImageUtils.yuvToScaledBitmap(bytes, JNI.getOutputPictureMinSize(), session);
                    // A null bitmap skips the frame before any counter or timer is touched.
                    if (bitmap == null) {
                        continue;
                    }
                    // Frame.toBitmap later copies these bytes into an ARGB_8888 bitmap of
                    // frame.width by frame.height, so they must cover that many pixels.
                    byte[] pixels = BitmapDecoder.toBytes(bitmap);

                    // The measured span covers the scaling and the byte conversion.
                    int jpegCost = (int) (System.currentTimeMillis() - jpegStartTime);
                    int count = bitmapCount.incrementAndGet();
                    reporter.updateCompressCost(jpegCost, count);
                    // Width and height are read before recycle(); after this only the pixel bytes
                    // are used.
                    Frame frame = new Frame(bitmap.getWidth(), bitmap.getHeight(), isScanMode());
                    bitmap.recycle();

                    frame.decodeTime = jpegCost;

                    compressTimer.recordDuration(frame.decodeTime);

                    long modelStartTime = System.currentTimeMillis();
                    String resultStr = JNI.detectImageQuality(pixels, frame.width, frame.height, session.getErrorType());
                    frame.modelTime = (int) (System.currentTimeMillis() - modelStartTime);

                    modelTimer.recordDuration(frame.modelTime);

                    frame.quality = ImageUtils.parseDetectionResult(resultStr);

                    // Pixel bytes are kept only on GOOD scan frames, because only those can become
                    // bestFrame and be read back through getBitmap. Other scan frames may instead
                    // carry a base64 model log.
                    if (isScanMode()) {
                        saveModelLog(frame, pixels);

                        if (frame.quality.classify() == CardVerdict.GOOD) {
                            frame.setRawBytes(pixels);
                        }
                    }

                    // Set before the frame is queued, so the analysis thread reads it.
                    frame.totalTime = (int) (System.currentTimeMillis() - taskStart);
                    // Uses the same oldest-first eviction as offerFrame, counted in dropCount.
                    if (preProcessQueue.size() == JNI.getPreProcessQueueMaxSize()) {
                        dropCount.incrementAndGet();
                        preProcessQueue.poll();
                    }
                    preProcessQueue.offer(frame);
                } catch (Exception e) {
                    reportError(e);
                }
            }
        }

        /**
         * Encodes the frame as base64 only when model logging is on and the verdict is not GOOD. A
         * failure is reported and leaves modelLog null, and the frame still goes on to analysis.
         */
        private void saveModelLog(Frame frame, byte[] pixels) {
            try {
                if (JNI.isRecordModelLog() &&
                        frame.quality.classify() != CardVerdict.GOOD) {
                    frame.modelLog = ImageUtils.bitmapToBase64(frame.toBitmap(pixels));
                }
            } catch (Exception e) {
                reportError(e);
            }
        }

    }}
