package kb;

/**
 * One row of the reward history: a reward the user received for a campaign.
 */
public class CampaignInfo {
    public int campaignId;
    public String name;
    public double rewardPrice;
    public String rewardMark;
    public String rewardDate;
    public int bm;
}
