package ai.advance.sdk.global.iqa.lib;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * One preprocessed camera frame with its model result and timings.
 */

class Frame {
    ModelResultData quality;
    int width;
    int height;
    int decodeTime;
    int modelTime;
    int totalTime;
    boolean isScan;

    /**
     * Set only for GOOD scan-mode frames. getBitmap() depends on it.
     */
    private byte[] rawBytes;
    String modelLog;

    public Frame(int width, int height, boolean scan) {
        this.width = width;
        this.height = height;
        this.isScan = scan;
    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public Bitmap getBitmap() {
        return toBitmap(rawBytes);
    }

    /**
     * The data is copied as raw ARGB_8888 pixels, so it must hold at least width*height*4 bytes;
     * e.g. 640×480 needs 1,228,800 bytes.
     */
    public Bitmap toBitmap(byte[] data) {
        Bitmap decodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decodeBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return decodeBitmap;
    }
}
