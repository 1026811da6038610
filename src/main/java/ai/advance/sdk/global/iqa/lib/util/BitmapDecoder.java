package ai.advance.sdk.global.iqa.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** Decodes the encoded image held by the stream; null if it can't be decoded. */
    public static Bitmap decode(ByteArrayOutputStream os, BitmapFactory.Options options) {
        byte[] bytes = os.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * The bitmap's raw pixels as copyPixelsToBuffer gives them (ARGB_8888: width*height*4 bytes),
     * the form Frame.toBitmap(byte[]) reads back.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
