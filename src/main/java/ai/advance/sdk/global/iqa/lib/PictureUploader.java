package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.result.UploadResult;
import ai.advance.sdk.global.iqa.lib.util.DeviceInfo;
import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import ai.advance.sdk.global.iqa.lib.util.Logger;

final class PictureUploader {

    /**
     * Never returns null. An exception, including a null parse result, yields a fresh
     * UploadResult. A parsed failure result is returned as parsed.
     */
    static UploadResult uploadPicture(final String url, final boolean enc,
                                      final String folderName, final String sessionId, final String idNumber,
                                      final String extra) {
        UploadResult r = null;
        try {
            final String s = JNI.nativeUploadPicture(url, enc, folderName,
                    sessionId, idNumber, DeviceInfo.get(), extra);
            r = JsonUtil.fromJson(s, UploadResult.class);
            if (r.success) {
                return r;
            }
        } catch (Exception e) {
            // Exceptions are only logged by message and are not rethrown.
            Logger.error(e.getMessage());
        }
        return r == null ? new UploadResult() : r;
    }
}
