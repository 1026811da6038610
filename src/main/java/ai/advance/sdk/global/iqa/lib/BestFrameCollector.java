/*
 * Keeps, for each quality category, the frame that most recently set a new extreme for that
 * category, and turns the kept frames into two JSON arrays for reporting. recordFrame compares
 * each incoming ModelResultData against six running extremes and, through storeSnapshot,
 * overwrites the slot keyed by the QualityIssue name. buildReport then walks those slots. clear
 * resets both slots and extremes, so the next collection starts from nothing.
 */
package ai.advance.sdk.global.iqa.lib;

import android.util.Pair;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import result.CardVerdict;
import ai.advance.sdk.global.iqa.lib.model.QualityIssue;

class BestFrameCollector {

    /**
     * Slots keyed by QualityIssue.name(), e.g. "BLUR". A single frame may occupy several slots at
     * once.
     */
    private final HashMap<String, FrameSnapshot> snapshots = new HashMap<>();

    /**
     * Running extremes, where null means nothing has set them yet. The next frame that is not
     * NO_CARD therefore wins every comparison.
     */
    private Float minDim;
    private Float maxArea;
    private Float minBlur;
    private Float minExposure;
    private Float maxGapRatio;
    private Float minQuality;

    public BestFrameCollector() {
    }

    /**
     * Attachments get one entry per slot, but modelInfoList only gets entries for slots holding a
     * result, so the two arrays can differ in length. Order follows HashMap iteration and is not
     * fixed. Example: slot "BLUR" holding a GOOD frame taken at 2500 ms gives bestDimension
     * "blur", time 2.5, errorReason "good" and warnCode "BLUR_good".
     */
    Pair<JSONArray, JSONArray> buildReport() {
        JSONArray modelInfoList = new JSONArray();
        JSONArray attachments = new JSONArray();
        Set<String> keys = snapshots.keySet();
        for (String key : keys) {
            FrameSnapshot frameSnapshot = snapshots.get(key);
            if (frameSnapshot == null) {
                continue;
            }
            String errorReason = null;


            if (frameSnapshot.result != null) {
                JSONObject modelInfo = new JSONObject();
                JsonUtil.put(modelInfo, "modelInfo", frameSnapshot.result.outputEventInfo);
                JsonUtil.put(modelInfo, "bestDimension", key.toLowerCase());
                JsonUtil.put(modelInfo, "time", frameSnapshot.timeMillis / 1000f);

                // errorReason follows classify's fixed flag priority, not the category the slot
                // tracks.
                errorReason = frameSnapshot.result.classify().name().toLowerCase();
                JsonUtil.put(modelInfo, "errorReason", errorReason);

                modelInfoList.put(modelInfo);
            }

            JSONObject attachment = new JSONObject();
            // Written for every slot, even one without a result, in which case errorReason is
            // still null here.
            JsonUtil.put(attachment, "warnCode", key + "_" + errorReason);
            JsonUtil.put(attachment, "base64FileString", frameSnapshot.getBase64());
            attachments.put(attachment);

        }
        return Pair.create(modelInfoList, attachments);
    }

    /**
     * result must be non-null, since classify is called on it first. The first non-NO_CARD frame
     * fills all six slots. Comparisons are strict, so a later tie keeps the earlier frame: blur
     * scores 0.4, 0.3, 0.3 leave the second frame in the BLUR slot. A NO_CARD frame replaces the
     * NO_CARD slot on every call and leaves the extremes untouched.
     */
    synchronized void recordFrame(ModelResultData result, String base64, long timeMillis) {
        // 无卡
        if (result.classify() == CardVerdict.NO_CARD) {
            storeSnapshot(result, base64, timeMillis, QualityIssue.NO_CARD);
        } else {
            // minGapRatio and area keep the largest value seen; the other four keep the smallest.
            if (maxGapRatio == null || result.minGapRatio > maxGapRatio) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.EDGE_CROSS);
                maxGapRatio = result.minGapRatio;
            }
            if (minBlur == null || result.blurScore < minBlur) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.BLUR);
                minBlur = result.blurScore;
            }
            if (minDim == null || result.dimScore < minDim) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.DIM);
                minDim = result.dimScore;
            }
            if (minExposure == null || result.exposureScore < minExposure) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.EXPOSURE);
                minExposure = result.exposureScore;
            }
            if (maxArea == null || result.area > maxArea) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.AREA);
                maxArea = result.area;
            }

            if (minQuality == null || result.qualityScore < minQuality) {
                storeSnapshot(result, base64, timeMillis, QualityIssue.QUALITY);
                minQuality = result.qualityScore;
            }
        }
    }

    /**
     * Reuses the slot's existing snapshot object, so only the latest frame's image, result and
     * time remain for that key.
     */
    void storeSnapshot(ModelResultData result, String base64, long timeMillis, QualityIssue type) {
        FrameSnapshot frameSnapshot = snapshots.get(type.name());
        if (frameSnapshot == null) {
            frameSnapshot = new FrameSnapshot();
            snapshots.put(type.name(), frameSnapshot);
        }
        frameSnapshot.setBase64(base64);
        frameSnapshot.result = result;
        frameSnapshot.timeMillis = timeMillis;
    }

    /**
     * The slots and the tracked extremes are emptied, so the next frame recorded is stored again.
     */
    public void clear() {
        this.snapshots.clear();
        minDim = maxArea = minBlur = minExposure = maxGapRatio = minQuality = null;

    }

    private static class FrameSnapshot {

        private long timeMillis;
        private ModelResultData result;
        private String base64;

        String getBase64() {
            return base64;
        }

        void setBase64(String base64) {
            this.base64 = base64;
        }

    }
}
