package ai.advance.sdk.global.iqa;

public final class IqaColorIds {
   /**
    * Resource id held as a literal; it must equal the id the build assigns.
    */
   public static final int ID = 2131099798;

   /**
    * Colour of the countdown digits in the tip popup.
    */
   public static final int warningColor = ID;
}
