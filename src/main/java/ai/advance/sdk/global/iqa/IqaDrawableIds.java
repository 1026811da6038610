/*
 * Gathers the drawable references used by the capture page as constants in one place: warning,
 * prompt and tip icons, hint backgrounds, flash on and off states, and submit and retake icons.
 */
package ai.advance.sdk.global.iqa;

import com.lormedex.milk.R;

public final class IqaDrawableIds {
   /**
    * A standalone integer constant; the named fields below take their values from the generated R
    * class instead.
    */
   public static final int ID = 2131165389;

   public static final int warningIcon = R.drawable.iqa_warning_icon;
   public static final int bottomTextBackground = R.drawable.iqa_bottom_text_bg;
   public static final int promptIcon = R.drawable.iqa_prompt_icon;
   public static final int retakeHintIcon = R.drawable.iqa_retake_hint_icon;
   public static final int retakeHintBackground = R.drawable.iqa_retake_hint_bg;
   public static final int submitHintIcon = R.drawable.iqa_submit_hint_icon;
   public static final int errorHintIcon = R.drawable.iqa_error_hint_icon;
   public static final int errorHintBackground = R.drawable.iqa_error_hint_bg;
   public static final int flashIconActive = R.drawable.iqa_flash_on;
   public static final int flashIconInactive = R.drawable.iqa_flash_off;
   public static final int submitIcon = R.drawable.iqa_submit_icon;
   public static final int retakeIcon = R.drawable.iqa_retake_icon;
   public static final int captureTipIcon = R.drawable.iqa_capture_tip_icon;
   public static final int scanTipIcon = R.drawable.iqa_scan_tip_icon;
}
