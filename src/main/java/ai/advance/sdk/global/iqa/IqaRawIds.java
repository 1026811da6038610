package ai.advance.sdk.global.iqa;

import com.lormedex.milk.R;

public final class IqaRawIds {
   /**
    * The NO_CARD voice prompt.
    */
   public static final int voiceRawId = R.raw.iqa_voice;
}
