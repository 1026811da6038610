/*
 * Carries a frame size and crop rectangle through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: width, height, then rect.
 */
package ai.advance.sdk.global.iqa.lib.data;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size of the camera's preview frames and the part of them (rect) that is analysed.
 */
public class PictureData implements Parcelable {
    public int width;
    public int height;
    public Rect rect;

    public PictureData(int width, int height, Rect rect) {
        this.width = width;
        this.height = height;
        this.rect = rect;
    }

    protected PictureData(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        // Uses Rect's class loader. A null rect, written as null by writeParcelable, is read back
        // as null.
        rect = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(rect, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Parcel finds this field by its name to rebuild instances, so it must stay public static and
     * named CREATOR.
     */
    public static final Creator<PictureData> CREATOR = new Creator<PictureData>() {
        @Override
        public PictureData createFromParcel(Parcel in) {
            return new PictureData(in);
        }

        @Override
        public PictureData[] newArray(int size) {
            return new PictureData[size];
        }
    };
}
