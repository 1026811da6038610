/*
 * Collects the server paths, the intent key and the broadcast action names that the other classes
 * share, so that senders and receivers agree on the same strings.
 */
package nstation;

public abstract class Constants {

    public static final String campListPath = "/cs" + "/user_camp_list";

    public static final String rewardListPath = "/cs" + "/user_reward_list";

    public static final String agreeContentsPath = "/cs" + "/agree_contents_app";

    public static final String agentJoinPath = "/agent/join";

    public static final String pointCheckPath = "/point_check";

    public static final String pointUsePath = "/point_use";

    public static final String visitPath = "/visit";

    /** Sent on every list start; only a failure is acted on. */
    public static final String extraListPath = visitPath;

    public static final String joinPath = "/join";

    public static final String statePath = "/state";

    public static final String inquiryPath = "/cs" + "/user_inquiry";

    public static final int defaultMode = 1;

    public static final String platform = "android";

    public static final String campaignIntentKey = "INTENT_CAMP_PARCELABLE";

    /**
     * This action and actionDetailFinish are the two broadcasts CampaignPresenter sends when its
     * message dialog is confirmed.
     */
    public static final String actionListChange = "action_list_change";

    public static final String actionDetailFinish = "action_detail_finish";

}
