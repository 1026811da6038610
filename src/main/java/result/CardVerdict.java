package result;

/**
 * The verdict on one frame, in ModelResultData.classify's priority order.
 */
public enum CardVerdict {
    NO_CARD, TOO_SMALL_CARD, EDGE_CROSS, CARD_POOR_QUALITY, GOOD
}
