/*
 * Holds the IQA page's dimension resource ids as int constants.
 */
package ai.advance.sdk.global.iqa;

import com.lormedex.milk.R;

public final class IqaDimenIds {
   public static final int tipBottomMargin = R.dimen.iqa_tip_bottom_margin;
   public static final int countdownStrokeWidth = R.dimen.iqa_countdown_stroke_width;
}
