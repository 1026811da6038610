/*
 * Action name strings held in public static fields. They are not final, so any code may reassign
 * them.
 */
package ai.advance.sdk.global.iqa.lib;

public class ScanActionNames {

    public static String takePhotoAction = "take_photo";
    public static String takePhotoTipAction = "take_photo_tip";
    public static String scanAction = "scan";
    public static String authAction = "auth";
    public static String getCardDataAction = "get_card_data";
    public static String scanTipAction = "scan_tip";
}
