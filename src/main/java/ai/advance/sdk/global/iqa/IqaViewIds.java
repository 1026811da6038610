/*
 * Collects the R.id values of the IQA layout's views as int constants, one per view that the page
 * looks up.
 */
package ai.advance.sdk.global.iqa;

import com.lormedex.milk.R;

/**
 * View ids of the GLOBAL_IQA layout.
 */
public final class IqaViewIds {
   /**
    * Each field copies an R.id value when the class loads. Its name is the id with the iqa_ prefix
    * dropped and the rest in camel case, so a new view id should follow the same pattern.
    */
   public static final int rootLayout = R.id.iqa_root_layout;
   public static final int iqaView = R.id.iqa_view;
   public static final int bottomText = R.id.iqa_bottom_text;
   public static final int scanLine = R.id.iqa_scan_line;
   public static final int countdownText = R.id.iqa_countdown_text;
   public static final int tipIcon = R.id.iqa_tip_icon;
   public static final int tipText = R.id.iqa_tip_text;
   public static final int retakeText = R.id.iqa_retake_text;
   public static final int submitText = R.id.iqa_submit_text;
   public static final int titleText = R.id.iqa_title_text;
   public static final int illustration = R.id.iqa_illustration;
   public static final int statusText = R.id.iqa_status_text;
   public static final int overlay = R.id.iqa_overlay;
   public static final int divider = R.id.iqa_divider;
   public static final int flashButton = R.id.iqa_flash_button;
   public static final int toggleButton = R.id.iqa_toggle_button;
   public static final int backButton = R.id.iqa_back_button;
   public static final int bottomBackground = R.id.iqa_bottom_background;
}
