/*
 * A campaign value that travels between screens as a Parcelable; all fields but bmCheck are final.
 * The constructor stores several arguments under different field names, and the parcel reads and
 * writes every field in one fixed order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A campaign handed from the list to the presenter and to the detail screen.
 */
public class Campaign implements Parcelable {

    public final int adType;
    public final int mediaId;
    public final int campaignId;
    /** The campaign's bm. */
    public final int bm;
    /** The cooldown, in seconds, of a bmCheck 1 or 2 campaign (the response's rewardtype). */
    public final int count;
    public final String title;
    public final String description;
    public final String bannerImageUrl;
    public final String iconImageUrl;
    public final String detailImageUrl;
    public final String packageName;
    public final String rewardLabel;
    public final String buttonText;
    public final double rewardPrice;
    public final String rewardMark;
    /** The key that claims the reward. */
    public final String nstkey;
    public final int status;
    /**
     * The only mutable field; the constructor leaves it 0, so it is set after construction and
     * crosses a parcel only as the trailing int.
     */
    public int bmCheck;

    public Campaign(int adType, int mediaId, int campaignId, int campaignType, int rewardType, String title,
                    String subtitle, String bannerUrl, String iconUrl, String linkUrl, String packageName,
                    String description, String buttonText, double price, String priceUnit, String nstkey,
                    int status) {
        this.adType = adType;
        this.mediaId = mediaId;
        this.campaignId = campaignId;
        // Parameter and field names differ: campaignType lands in bm and rewardType in count.
        this.bm = campaignType;
        this.count = rewardType;
        this.title = title;
        // subtitle is stored as description, linkUrl as detailImageUrl, the description argument
        // as rewardLabel, and price and priceUnit as rewardPrice and rewardMark; callers must
        // follow parameter names.
        this.description = subtitle;
        this.bannerImageUrl = bannerUrl;
        this.iconImageUrl = iconUrl;
        this.detailImageUrl = linkUrl;
        this.packageName = packageName;
        this.rewardLabel = description;
        this.buttonText = buttonText;
        this.rewardPrice = price;
        this.rewardMark = priceUnit;
        this.nstkey = nstkey;
        this.status = status;
    }

    protected Campaign(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow parameter order, matching
        // writeToParcel: five ints, eight strings, a double, two strings, an int. The second
        // string, written from description, returns as subtitle and lands in description again.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readDouble(), in.readString(), in.readString(),
                in.readInt());
        // Written last, so read last, after the seventeen constructor values.
        bmCheck = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A field added here must be read at the same position in Campaign(Parcel), or every later
        // value is read as the wrong type.
        out.writeInt(adType);
        out.writeInt(mediaId);
        out.writeInt(campaignId);
        out.writeInt(bm);
        out.writeInt(count);
        out.writeString(title);
        out.writeString(description);
        out.writeString(bannerImageUrl);
        out.writeString(iconImageUrl);
        out.writeString(detailImageUrl);
        out.writeString(packageName);
        out.writeString(rewardLabel);
        out.writeString(buttonText);
        out.writeDouble(rewardPrice);
        out.writeString(rewardMark);
        out.writeString(nstkey);
        out.writeInt(status);
        out.writeInt(bmCheck);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Intent extras rebuild a Campaign through this; newArray serves typed arrays.
     */
    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };
}
