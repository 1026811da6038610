/*
 * Sends a base64 image with region, card and device details through JNI.nativeUploadPicture and
 * parses the JSON reply into an UploadResult.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.result.UploadResult;
import ai.advance.sdk.global.iqa.lib.util.DeviceInfo;
import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import ai.advance.sdk.global.iqa.lib.util.Logger;

final class PictureUploader {

    static UploadResult uploadPicture(final String imageBase64, final boolean enc,
                                      final String region, final String cardSide, final String cardType,
                                      final String captureMode) {
        UploadResult result = null;
        try {
            final String reply = JNI.nativeUploadPicture(imageBase64, enc, region,
                    cardSide, cardType, DeviceInfo.get(), captureMode);
            result = JsonUtil.fromJson(reply, UploadResult.class);
            if (result.success) {
                return result;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // Never returns null. If the call or parse throws, or parsing yields null so that reading
        // success throws, an empty UploadResult comes back. An unsuccessful parsed reply is
        // returned unchanged.
        return result == null ? new UploadResult() : result;
    }
}
