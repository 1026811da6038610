/*
 * Gathers the IQA page's R.string ids as int constants. Each field holds a resource id, so a
 * caller still has to resolve it through Resources to get the text.
 */
package ai.advance.sdk.global.iqa;

import com.lormedex.milk.R;

/**
 * String resources of the IQA page.
 */
public final class IqaStringIds {
   /**
    * The upper-case names match constants elsewhere: DEVICE_NOT_SUPPORT and
    * CAMERA_PERMISSION_DENIED in FailureReason, and NO_CARD and EDGE_CROSS in QualityIssue.
    */
   public static final int LOADING = R.string.iqa_loading;
   public static final int OK = R.string.iqa_ok;
   public static final int DEVICE_NOT_SUPPORT = R.string.iqa_device_not_support;
   public static final int CAMERA_PERMISSION_DENIED = R.string.iqa_camera_permission_denied;
   public static final int NO_CARD = R.string.iqa_no_card;
   public static final int CARD_POOR_QUALITY = R.string.iqa_card_poor_quality;
   public static final int TOO_SMALL_CARD = R.string.iqa_too_small_card;
   public static final int EDGE_CROSS = R.string.iqa_edge_cross;
   /**
    * The lower-case fields from here on are the page's titles, hints and labels rather than status
    * messages.
    */
   public static final int defaultWarning = R.string.iqa_default_warning;
   public static final int defaultHint = R.string.iqa_default_hint;
   public static final int frontTitle = R.string.iqa_front_title;
   public static final int backTitle = R.string.iqa_back_title;
   public static final int subtitle = R.string.iqa_subtitle;
   public static final int retryHint = R.string.iqa_retry_hint;
   public static final int retakeHint = R.string.iqa_retake_hint;
   public static final int submitHint = R.string.iqa_submit_hint;
   public static final int scanTip = R.string.iqa_scan_tip;
   public static final int countdownLabel = R.string.iqa_countdown_label;
}
