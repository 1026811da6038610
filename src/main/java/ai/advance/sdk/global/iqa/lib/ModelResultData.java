/*
 * Holds one frame's detection output: verdict flags, scores, card bounds and JSON payloads. These
 * sit in package-private fields that classes such as BestFrameCollector read directly. classify
 * reduces the flags to one CardVerdict, and toString dumps every field for logging.
 */
package ai.advance.sdk.global.iqa.lib;

import org.json.JSONObject;

import result.CardVerdict;

/**
 * 识别结果数据
 */
public class ModelResultData {

    JSONObject modelValues;

    float cardSize;


    boolean cardNotExists;
    boolean blurred;
    boolean cardEdgeCross;

    boolean cardAreaTooSmall;
    boolean poorQuality;


    float qualityScore;

    long timestamp;
    String detectionJson;
    /**
     * Copied into the "modelInfo" entry of BestFrameCollector's report.
     */
    JSONObject outputEventInfo;

    public long detectionTimeMillis;

    float cardLeft;
    float cardRight;
    float cardTop;
    float cardBottom;
    float area;
    /**
     * minGapRatio, area and the scores below are the values BestFrameCollector tracks extremes of.
     */
    float minGapRatio;

    float exposureScore;
    float blurScore;
    float dimScore;

    /**
     * Flags are checked in a fixed priority, so with both cardAreaTooSmall and cardEdgeCross set
     * the result is TOO_SMALL_CARD. blurred takes no part, and all flags false gives GOOD.
     */
    CardVerdict classify() {
        if (cardNotExists) return CardVerdict.NO_CARD;
        if (cardAreaTooSmall) return CardVerdict.TOO_SMALL_CARD;
        if (cardEdgeCross) return CardVerdict.EDGE_CROSS;
        if (poorQuality) return CardVerdict.CARD_POOR_QUALITY;
        return CardVerdict.GOOD;
    }

    public boolean isBlurred() {
        return blurred;
    }

    @Override
    public String toString() {
        return "ModelResultData{" +
                "modelValues=" + modelValues +
                ", cardSize=" + cardSize +
                ", cardNotExists=" + cardNotExists +
                ", isBlur=" + blurred +
                ", cardEdgeCross=" + cardEdgeCross +
                ", cardAreaTooSmall=" + cardAreaTooSmall +
                ", isPoorQuality=" + poorQuality +
                ", qualityScore=" + qualityScore +
                ", timestamp=" + timestamp +
                ", detectionResultJSON='" + detectionJson + '\'' +
                ", outputEventInfo=" + outputEventInfo +
                ", detectionTimeMills=" + detectionTimeMillis +

                ", cardLeft=" + cardLeft +
                ", cardRight=" + cardRight +
                ", cardTop=" + cardTop +
                ", cardBottom=" + cardBottom +
                ", area=" + area +
                ", minGapRatio=" + minGapRatio +


                ", exposureScore=" + exposureScore +
                ", blurScore=" + blurScore +
                ", dimScore=" + dimScore +

                '}';
    }
}
