/*
 * Drives ScanPipeline end to end on NV21 frames built in memory. start() wires a listener that
 * records each callback as a string in events, and offerFrame hands frames to the pipeline. The
 * verdict counts in the reporter's report show when a frame has been analysed. Tests then read
 * events, bestFrame, bestQuality and IqaSession to check verdicts, the choice of best frame,
 * timeouts, uploads and the report that release() writes. IqaSession and RiskUploads.fail are
 * static, so tearDown stops the pipeline's threads and resets both after each test.
 */
package ai.advance.sdk.global.iqa.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import ai.advance.sdk.global.iqa.lib.callback.IqaListener;
import ai.advance.sdk.global.iqa.lib.data.PictureData;
import ai.advance.sdk.global.iqa.lib.enums.FailureReason;
import ai.advance.sdk.global.iqa.lib.option.CameraSide;
import ai.advance.sdk.global.iqa.lib.option.CaptureMode;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;
import reporting.ServiceLauncher;
import result.CardVerdict;

/**
 * The scan pipeline on NV21 frames made here, with the native stand-in; release() writes the event
 * report, which the log and risk reporters send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNv21Jpeg.class)
public class ScanPipelineTest {
    static final int W = 480, H = 320; // short side = the stand-in's output size, so no rescaling
    /**
     * PLAIN is an even grey frame whose card rectangle is empty. SHARP and SOFT share a 360x240
     * card, with stripes of 230/110 against 200/150, so SOFT has less contrast. SMALL has the
     * SHARP stripes on an 80x60 card.
     */
    static final byte[] PLAIN = nv21(128, 0, 0, 0, 0, 0, 0);
    static final byte[] SHARP = nv21(30, 60, 40, 420, 280, 230, 110);
    static final byte[] SOFT = nv21(30, 60, 40, 420, 280, 200, 150);
    static final byte[] SMALL = nv21(30, 200, 130, 280, 190, 230, 110);

    /**
     * CopyOnWriteArrayList, because the listener may append from pipeline threads while the test
     * thread reads the list.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    ScanPipeline pipeline;

    /** A frame of luminance bg with a card of vertical 4-pixel stripes hi/lo. */
    static byte[] nv21(int bg, int left, int top, int right, int bottom, int hi, int lo) {
        // NV21 layout is W*H luma bytes followed by W*H/2 interleaved chroma bytes, here
        // 480*320*3/2 = 230400 bytes.
        byte[] yuv = new byte[W * H * 3 / 2];
        for (int i = 0; i < yuv.length; i++) {
            int x = i % W, y = i / W;
            // The i < W*H check keeps the card inside the luma plane, since past that point x and
            // y no longer index pixels.
            boolean card = i < W * H && x >= left && x < right && y >= top && y < bottom;
            // Every chroma byte is 128 (zero colour), so the frame is grey. Inside the card,
            // columns with even x/4 take hi and odd ones take lo. For SHARP, x=60..63 gives 15 (lo
            // 110) and x=64..67 gives 16 (hi 230).
            yuv[i] = (byte) (i >= W * H ? 128 : card ? ((x / 4) % 2 == 0 ? hi : lo) : bg);
        }
        return yuv;
    }

    static ScanSession session(CaptureMode mode) {
        ScanSession s = new ScanSession();
        // A flagged ID_CARD front-side config for region PHL. The capture mode passed in decides,
        // in the tests below, whether a retry is available and whether the scan can time out.
        s.applyCaptureResult(new IqaConfig.Builder("PHL", ErrorType.ID_CARD, CameraSide.FRONT)
                .setOutputOptions(mode).setFlagged(true).build());
        s.setConfig(new ScanConfig.Builder().build());
        s.recordCode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The picture spans the whole W x H frame that nv21 builds.
        s.picture = new PictureData(W, H, new Rect(0, 0, W, H));
        return s;
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s, then asserts, so a condition that never holds
     * fails with "timed out" instead of hanging. The condition runs on every round, which lets a
     * test offer a new frame on each poll.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    ScanPipeline start(ScanSession session) {
        IqaListener listener = new IqaListener() {
            public void onPictureTaken(Bitmap picture) { events.add("picture"); }
            public void onReady() { events.add("ready"); }
            public void onDetectionStarted() { events.add("running"); }
            public void onOrientationChanged(int rotation) { }
            // Only the final zero is recorded; the scan-timeout test waits for it.
            public void onProgress(int remaining) { if (remaining == 0) events.add("progress 0"); }
            public void onDetectionFailed(FailureReason reason) { events.add(reason.name()); }
            public void onDetectionFinished() { events.add("finished"); }
            public void onAuthResult(boolean pass, String message, String id) { events.add("auth " + pass); }
            // Verdicts are recorded under their enum names, which the tests compare with the last
            // element of events.
            public void onDetectionEvent(CardVerdict verdict, ModelResultData data) { events.add(verdict.name()); }
        };
        pipeline = new ScanPipeline(RuntimeEnvironment.getApplication(), session, listener);
        pipeline.start();
        return pipeline;
    }

    /**
     * Sums the "<verdict>_count" fields over every CardVerdict, for example no_card_count 1 plus
     * good_count 2 gives 3. optInt gives 0 for an absent key, so the total starts at 0.
     */
    int analysed() {
        JSONObject report = pipeline.reporter.getReport();
        int n = 0;
        for (CardVerdict v : CardVerdict.values()) {
            n += report.optInt(v.name().toLowerCase() + "_count");
        }
        return n;
    }

    /** Offers one frame and waits until the analysis thread has taken it. */
    void feed(byte[] frame) throws InterruptedException {
        // The wait depends on each analysed frame raising one verdict count. If the frame is never
        // analysed, await fails after its timeout.
        int before = analysed();
        pipeline.offerFrame(frame);
        await(() -> analysed() > before);
    }

    @After
    public void tearDown() {
        // The verdict-priority and API-25 tests build no pipeline.
        if (pipeline != null) {
            pipeline.stopProcessing();
        }
        IqaSession.clearAll();
        // Reset so a test that makes risk uploads fail does not carry that into the next test.
        RiskUploads.fail = false;
    }

    @Test
    public void plainFrameIsNoCardAndSharpCardBecomesTheBestFrameThatIsUploaded() throws Exception {
        ScanSession session = session(CaptureMode.DEFAULT);
        start(session);
        assertEquals("ready", events.get(0)); // the refused licence goes on through the loaded models
        assertTrue(events.containsAll(List.of("auth true", "running")));
        feed(PLAIN);
        assertEquals(CardVerdict.NO_CARD.name(), events.get(events.size() - 1));
        // The supplier offers another SHARP frame on each poll, so frames keep arriving until the
        // scan reports finished.
        await(() -> {
            pipeline.offerFrame(SHARP);
            return events.contains("finished");
        });
        assertTrue(events.contains(CardVerdict.GOOD.name()));
        Bitmap best = pipeline.bestFrame.getBitmap();
        // A width of W shows that the best frame was kept at frame size.
        assertEquals(W, best.getWidth());

        boolean[] result = new boolean[1];
        // verifyAsync takes the best frame as Base64 and reports the outcome through the callback.
        // The test waits for IqaSession to become valid before reading result.
        pipeline.verifyAsync(ImageUtils.bitmapToBase64(best), success -> result[0] = success);
        await(IqaSession::isValid);
        assertTrue(result[0]);
        assertEquals(session.getSessionId(), IqaSession.getSessionId());
        assertEquals(16, IqaSession.getIdVid().length());
        assertEquals("PHL", IqaSession.getOcrData().getString("region"));
        assertTrue(IqaSession.isPayment());
        assertEquals("ID_CARD", IqaSession.getProductType());
    }

    @Test
    public void verdictPriorityIsNoCardThenTooSmallThenEdgeCrossThenPoorQuality() {
        // Flags in priority order. Their indices must match CardVerdict's declaration order,
        // because the assertion indexes values() by the first flag set.
        String[] flags = {"card_not_exists", "is_area_too_small", "is_edge_cross", "is_poor_quality"};
        // first runs from 0 to 4, and the JSON sets flags[first..3], so flags[first] is the
        // highest-priority flag present. For example, first=2 sets is_edge_cross and
        // is_poor_quality and expects values()[2]. first=4 sets no flag (is_blur is always set)
        // and expects values()[4].
        for (int first = 0; first <= flags.length; first++) {
            StringBuilder json = new StringBuilder("{\"is_blur\":true,\"model_values\":{}");
            for (int i = first; i < flags.length; i++) {
                json.append(",\"").append(flags[i]).append("\":true");
            }
            CardVerdict verdict = ImageUtils.parseDetectionResult(json + "}").classify();
            assertEquals(CardVerdict.values()[first], verdict);
        }
    }

    @Test
    public void bestFrameIsTheLowestQualityScoreUntilHoldStillEnds() throws Exception {
        start(session(CaptureMode.DEFAULT));
        feed(SOFT);
        assertNotNull(pipeline.bestFrame);
        // A lower score is better. The sharper stripes must score below the soft ones and take
        // over bestFrame.
        float soft = pipeline.bestQuality;
        feed(SHARP);
        float sharp = pipeline.bestQuality;
        assertTrue(sharp < soft);
        await(() -> { // a frame one hold-still time after the first GOOD frame ends the scan
            pipeline.offerFrame(SOFT);
            return events.contains("finished");
        });
        // After more SOFT frames the best frame still carries SHARP's score, so higher-scoring
        // frames never replace it.
        assertEquals(sharp, pipeline.bestFrame.quality.qualityScore, 0f);
    }

    @Test
    public void aNewWarningIsReportedAfterThreeFramesButGoodAtOnce() throws Exception {
        start(session(CaptureMode.DEFAULT));
        feed(PLAIN);
        feed(SMALL);
        feed(SMALL);
        // After NO_CARD, two SMALL frames leave the last reported verdict at NO_CARD. Only the
        // third SMALL frame in a row reports TOO_SMALL_CARD, while a single SHARP frame reports
        // GOOD at once.
        assertEquals(CardVerdict.NO_CARD.name(), events.get(events.size() - 1));
        feed(SMALL);
        assertEquals(CardVerdict.TOO_SMALL_CARD.name(), events.get(events.size() - 1));
        feed(SHARP);
        assertEquals(CardVerdict.GOOD.name(), events.get(events.size() - 1));
    }

    @Test
    public void aRestartLetsTheStoppedRunsThreadsGo() throws Exception {
        start(session(CaptureMode.DEFAULT));
        // The fields are private, so reflection captures the first run's thread and pool before
        // stopProcessing. startThreads then replaces them.
        Thread analysis = ReflectionHelpers.getField(pipeline, "analysisThread");
        ExecutorService pool = ReflectionHelpers.getField(pipeline, "preProcessPool");
        pipeline.stopProcessing();
        pipeline.startThreads();
        // Checked right after startThreads with no wait: the old analysis thread has ended and the
        // old pool is terminated.
        assertFalse(analysis.isAlive());
        assertTrue(pool.isTerminated());
    }

    @Test
    public void scanModeTimesOutWithoutAGoodFrame() throws Exception {
        ScanSession session = session(CaptureMode.SCAN);
        ScanConfig config = new ScanConfig.Builder().build();
        java.lang.reflect.Field maxFrames = ScanConfig.class.getDeclaredField("maxFrames");
        maxFrames.setAccessible(true);
        maxFrames.set(config, 1); // no setter: the host can't shorten the 20 s timeout
        session.setConfig(config);
        start(session);
        // PLAIN frames never give GOOD, so only the one-frame limit can end this scan, and a
        // progress of 0 marks that limit as spent.
        await(() -> {
            pipeline.offerFrame(PLAIN);
            return events.contains("progress 0");
        });
        assertFalse(events.contains("finished"));
        // The timeout ends the scan without a finished event and leaves SCAN_TIMEOUT as the
        // session status.
        assertEquals("SCAN_TIMEOUT", IqaSession.getStatus());
    }

    @Test
    public void withoutRetriesFramesOnlyAskForFocusAndNoBestFrameIsKept() throws Exception {
        // TAKE_PHOTO mode starts with no retry available.
        assertFalse(session(CaptureMode.TAKE_PHOTO).canRetry());
        ScanSession session = session(CaptureMode.DEFAULT);
        session.consumeRetry(); // the one retry of a scan is used up: take-photo mode
        start(session);
        feed(SHARP);
        feed(PLAIN);
        // Even the PLAIN frame, NO_CARD in a normal scan, ends as CARD_POOR_QUALITY, and the SHARP
        // frame produces no GOOD.
        assertEquals(CardVerdict.CARD_POOR_QUALITY.name(), events.get(events.size() - 1));
        assertFalse(events.contains(CardVerdict.GOOD.name()));
        assertNull(pipeline.bestFrame);
    }

    @Test
    public void aRefusedUploadKeepsTheServerStatusAndNoSession() throws Exception {
        // A null listener is enough because only verifyAsync runs and start() is never called.
        pipeline = new ScanPipeline(RuntimeEnvironment.getApplication(), session(CaptureMode.DEFAULT), null);
        boolean[] result = {true};
        pipeline.verifyAsync("bm90IGEganBlZw==", success -> result[0] = success);
        await(() -> IqaSession.getStatus() != null);
        // The server's PARAMETER_ERROR is kept as the status, and an auth code is stored, yet the
        // session stays invalid with no session id.
        assertEquals("PARAMETER_ERROR", IqaSession.getStatus());
        assertNotNull(IqaSession.getAuthCode());
        assertFalse(IqaSession.isValid());
        assertNull(IqaSession.getSessionId());
    }

    /** A report an earlier upload left behind; it is sent with the next one. */
    static File stale(String suffix, String content) throws Exception {
        String name = Integer.toHexString(content.hashCode()) + suffix; // named as the reporters store them
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // try-with-resources closes the writer, so the content is on disk before a reporter reads
        // the file.
        try (FileWriter out = new FileWriter(file)) {
            out.write(content);
        }
        return file;
    }

    /**
     * Test helper, set in robolectric.properties for every test, so that one class loader loads the
     * native library: records the images that the log reporter uploads, and uploads them as it does.
     */
    @Implements(className = "ai.advance.sdk.global.iqa.lib.GlobalLogReporter")
    public static class SentImages {
        /**
         * CopyOnWriteArrayList, because the test polls and reads it while the reporter may still
         * be uploading.
         */
        static final List<String> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected String uploadImages(String info, String images) {
            sent.add(images);
            // Still calls the native upload, so the reporter gets a real response after the images
            // are recorded.
            return JNI.nativeUploadImages(info, images);
        }
    }

    /**
     * Test helper, set as SentImages is: the risk upload fails while fail is set, and clearLog (empty
     * in the reporter) tells that the risk scheduler's thread is done.
     */
    @Implements(className = "ai.advance.sdk.global.iqa.lib.RiskInfoReporter")
    public static class RiskUploads {
        /**
         * volatile because the risk scheduler's thread sets cleared while the test thread polls
         * it.
         */
        static volatile boolean fail, cleared;

        @Implementation
        protected String uploadLog(String content, String sessionId, String logType, String transactionId,
                                   long start, long end) {
            // A success:false body makes the upload count as failed, which is how the test keeps
            // the stored risk record.
            return fail ? "{\"success\":false}" : JNI.nativeUploadLog(content, sessionId, logType, transactionId, start, end);
        }

        @Implementation
        protected void clearLog() {
            cleared = true;
        }
    }

    @Test
    public void releaseWritesTheReportAndTheReportersSendIt() throws Exception {
        app.BaseTask.init(RuntimeEnvironment.getApplication());
        List<File> logs = new java.util.ArrayList<>();
        for (int i = 0; i < 9; i++) { // in any listing order, the new report most likely comes after one
            logs.add(stale(".global-iqa-lg", "{\"n\":" + i + "}"));
        }
        // An older risk record, used to check that a failed upload leaves it in place.
        File risk = stale(".iqa_rsk", "{}");
        SentImages.sent.clear();
        // Every risk upload fails in this test, so records are kept rather than removed.
        RiskUploads.fail = true;
        RiskUploads.cleared = false;
        start(session(CaptureMode.DEFAULT));
        feed(PLAIN);
        feed(SMALL);
        feed(SOFT);
        pipeline.release();

        JSONObject report = pipeline.reporter.getReport();
        assertFalse(report.getBoolean("auth_success"));
        assertFalse(report.getBoolean("final_success"));
        assertEquals("scan", report.getString("mode_type"));
        assertTrue(report.getJSONArray("modelLogs").length() > 0);
        assertTrue(Double.isFinite(report.getDouble("frame_avg_cost")));
        assertTrue(Double.isFinite(report.getDouble("pre_process_frame_avg_cost")));
        // the older reports are sent and dropped; the images go once, with the new report
        await(() -> logs.stream().noneMatch(File::exists) && GlobalLogReporter.modelLog == null);
        // The nine stale reports carry no images, so exactly one image upload is recorded.
        assertEquals(1, SentImages.sent.size());
        assertTrue(SentImages.sent.get(0).length() > 2);
        await(() -> RiskUploads.cleared); // a risk record whose upload failed stays stored
        assertTrue(risk.exists());
        // Two risk records: the stale one and the one this run stored after its upload failed.
        assertEquals(2, RuntimeEnvironment.getApplication().getFilesDir().list((dir, name) -> name.endsWith(".iqa_rsk")).length);
    }

    @Test
    public void belowApi26TheServicesRunTheReporters() throws Exception {
        app.BaseTask.init(RuntimeEnvironment.getApplication());
        // With SDK_INT at 25 the schedulers start services. The finally restores the value so
        // later tests see the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            LogUploadScheduler.schedule("{\"sdk_transaction_id\":\"t1\"}");
            RiskInfoScheduler.schedule();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Started services come out in scheduling order: log first, then risk.
        Intent logIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent riskIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LService.class.getName(), logIntent.getComponent().getClassName());
        assertEquals("{\"sdk_transaction_id\":\"t1\"}", logIntent.getStringExtra(ServiceLauncher.EXTRA_PAYLOAD));
        assertEquals(RService.class.getName(), riskIntent.getComponent().getClassName());

        File log = stale(".global-iqa-lg", "{}");
        // Runs LService's start command with the captured intent, then waits until the stale log
        // file has been sent and removed.
        Robolectric.buildService(LService.class, logIntent).create().startCommand(0, 1);
        await(() -> !log.exists());
    }
}
