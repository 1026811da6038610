package model;

/**
 * One campaign of the list, as CampaignPresenter.parseCampaign reads it from the server.
 */
public class CampaignInfo {

    /** The response's adtype and rewardtype; mediaId has no source in the response. */
    public int adType;
    public int mediaId;
    public int rewardType;

    public int campaignId;
    /** The campaign's bm: 4 is a cps (purchase) campaign, 2 and 3 need the app installed. */
    public int campaignType;
    public int bmCheck;
    public int detailMode;
    /** 1 when the campaign can be claimed now (convflag). */
    public int status;
    /** The 1-based slot of a housemd campaign (orderseq), and the rank of the others. */
    public int rank;

    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
    public String packageName;
    public String bannerUrl;
    public String iconUrl;
    public String linkUrl;
    public double price;
    public String priceUnit;
    public int originalPrice;
    /** The key that claims the reward. */
    public String nstkey;
}
