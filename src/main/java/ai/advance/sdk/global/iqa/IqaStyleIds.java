/*
 * Holds one integer style identifier as a compile-time constant.
 */
package ai.advance.sdk.global.iqa;

public final class IqaStyleIds {
   public static final int ID = 2131886089;
}
