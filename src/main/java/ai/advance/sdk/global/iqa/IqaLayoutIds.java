/*
 * Holds the layout identifier that GlobalIQAActivity passes to setContentView.
 */
package ai.advance.sdk.global.iqa;

public final class IqaLayoutIds {
   public static final int GLOBAL_IQA = 2131558430;
}
