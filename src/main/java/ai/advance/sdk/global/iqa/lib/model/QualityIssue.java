package ai.advance.sdk.global.iqa.lib.model;

/**
 * The measures BestFrameCollector keeps a frame for.
 */
public enum QualityIssue {
    NO_CARD, EDGE_CROSS, BLUR, DIM, EXPOSURE, AREA, QUALITY
}
