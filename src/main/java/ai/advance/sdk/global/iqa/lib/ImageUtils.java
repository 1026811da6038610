/*
 * Turns camera output into bitmaps for the detector and the upload, and decodes the detector's
 * JSON into a ModelResultData. Both YUV paths compress the NV21 frame to JPEG cropped to the
 * picture rect, decode it, and pass the result to rotateBitmap. That method applies the display
 * orientation and, for the front camera, a mirror. The remaining helpers Base64-encode a bitmap as
 * JPEG and read an asset file fully into memory.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import ai.advance.sdk.global.iqa.lib.util.BitmapDecoder;
import ai.advance.sdk.global.iqa.lib.util.Logger;
import ai.advance.sdk.global.iqa.lib.data.PictureData;

class ImageUtils {
    static ModelResultData parseDetectionResult(String detectionResult) {
        ModelResultData result = new ModelResultData();
        // The raw JSON is stored before parsing, so it is present even when parsing fails and the
        // remaining fields keep their defaults.
        result.detectionJson = detectionResult;
        try {
            JSONObject jsonObject = new JSONObject(detectionResult);
            // The opt getters return the given default when a key is missing, so absent flags read
            // as false and absent scores read as 0.
            result.cardSize = (float) jsonObject.optDouble("area", 0);
            result.cardNotExists = jsonObject.optBoolean("card_not_exists", false);
            result.qualityScore = (float) jsonObject.optDouble("quality_score", 0);
            result.blurred = jsonObject.optBoolean("is_blur", false);
            result.cardEdgeCross = jsonObject.optBoolean("is_edge_cross", false);
            result.cardAreaTooSmall = jsonObject.optBoolean("is_area_too_small", false);
            result.poorQuality = jsonObject.optBoolean("is_poor_quality", false);

            JSONObject bboxObject = jsonObject.optJSONObject("bbox");
            if (bboxObject != null) {
                result.cardLeft = (float) bboxObject.optDouble("left", 0);
                result.cardTop = (float) bboxObject.optDouble("top", 0);
                result.cardRight = (float) bboxObject.optDouble("right", 0);
                result.cardBottom = (float) bboxObject.optDouble("bottom", 0);
            }

            result.modelValues = jsonObject.optJSONObject("model_values");
            // optDouble without a default returns NaN for a missing key, so absent model values
            // become NaN rather than 0.
            result.minGapRatio = (float) result.modelValues.optDouble("min_gap_ratio");
            result.area = (float) result.modelValues.optDouble("area");
            result.exposureScore = (float) result.modelValues.optDouble("exposure_score");
            result.blurScore = (float) result.modelValues.optDouble("blur_score");
            result.dimScore = (float) result.modelValues.optDouble("dim_score");
            result.timestamp = System.currentTimeMillis();

            JSONObject modelResult = new JSONObject();
            // When no card is detected, outputEventInfo stays an empty object.
            if (!result.cardNotExists) {
                modelResult.put("bbox", bboxObject);
                modelResult.put("modelValues", result.modelValues);
            }
            result.outputEventInfo = modelResult;
        } catch (JSONException e) {
            Logger.error("JSON parse error：" + e);
        }
        return result;
    }

    private static Bitmap rotateBitmap(Bitmap bmp, boolean isPortrait, boolean isFront,
                                       int displayOrientation) {
        int orientation = displayOrientation;
        if (isFront) {
            // The front camera's orientation is shifted by 180 degrees. For example, 270 becomes
            // 90, and 90 becomes -90.
            orientation = displayOrientation - 180;
        }

        Bitmap newBitmap;
        if (bmp == null) {
            return null;
        } else {
            Matrix matrix = new Matrix();
            if (orientation != 0) {
                matrix.setRotate(orientation);
            }

            if (isFront) {
                if (isPortrait) {
                    // In portrait, the front image is rotated and then mirrored horizontally.
                    matrix.postScale(-1, 1);
                }

                if (!isPortrait) {
                    // setScale resets the matrix, so the rotation above is dropped for the front
                    // camera outside portrait. At 180 the following postScale makes the net
                    // transform scale(1, -1), a vertical flip.
                    matrix.setScale(-1, 1);
                }

                if (!isPortrait && displayOrientation == 180) {
                    matrix.postScale(-1, -1);
                }
            }

            // createBitmap can return the source itself when the matrix leaves it unchanged. The
            // source is recycled only when a new bitmap was made, so the returned bitmap stays
            // usable.
            newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
            if (newBitmap != bmp) {
                bmp.recycle();
            }
        }

        return newBitmap;
    }

    static Bitmap yuvToBitmap(byte[] bytes, boolean isPortrait, boolean isFront, int displayOrientation,
                              PictureData frame) {
        Bitmap result = null;
        // A null frame returns null without reading the bytes.
        if (frame != null) {
            YuvImage image = new YuvImage(bytes, ImageFormat.NV21, frame.width, frame.height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compressToJpeg(frame.rect, JNI.getCompressQuality(), os);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapDecoder.decode(os, options);
            result = rotateBitmap(bitmap, isPortrait, isFront, displayOrientation);
        }
        return result;
    }

    static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Quality 100 keeps full JPEG quality, and NO_WRAP below produces a single line with no
        // newlines.
        bitmap.compress(format, 100, stream);
        byte[] bytes = stream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    static byte[] readAssetBytes(Context context, String path) {
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            AssetManager assets = context.getAssets();
            is = assets.open(path, AssetManager.ACCESS_BUFFER);
            os = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            // Copies in 1 KB chunks until end of stream. Any failure falls through to return null,
            // and the finally block closes whichever streams were opened.
            while ((len = is.read(b)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (Exception ignored) {} finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException ignored) {
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static Bitmap yuvToScaledBitmap(byte[] bytes, int scaledSize, ScanSession session) {
        if (bytes == null) {
            return null;
        }
        Bitmap result = null;
        PictureData previewStatus = session.picture;
        if (previewStatus != null) {
            YuvImage image = new YuvImage(bytes, ImageFormat.NV21, previewStatus.width, previewStatus.height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compressToJpeg(session.picture.rect, JNI.getCompressQuality(), os);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Integer division picks a coarse decode subsample. For example, 1080x1920 with
            // scaledSize 256 gives 1080/256 = 4, while a scaledSize larger than the short side
            // gives 0, which BitmapFactory treats as 1.
            opts.inSampleSize = Math.min(session.picture.height, session.picture.width) / scaledSize;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapDecoder.decode(os, opts);
            Matrix matrix = new Matrix();
            // The matrix then scales so the shorter side becomes scaledSize. For example, a
            // 270-pixel short side gives a factor of 256/270.
            float scale = (float) scaledSize / (float) Math.min(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The intermediate decode is recycled only when scaling produced a new bitmap.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }
            // The session values map by position to isPortrait, isFront and displayOrientation.
            result = rotateBitmap(scaledBitmap, session.isPortrait(), session.isFrontCamera(), session.getDisplayOrientation());
        }
        return result;
    }

}
