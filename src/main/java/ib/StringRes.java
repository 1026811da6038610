/*
 * Republishes string ids of the campaign screens from res.R.string; most field names drop the
 * nstation_ prefix and turn the rest into camel case, so nstation_reward_type_all becomes
 * rewardTypeAll.
 */
package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class StringRes {
    /**
     * The one field that keeps the prefix; like every line here, it breaks the build if its string
     * resource is renamed or removed, since R.string then lacks the field.
     */
    public static final int nstationTitle = R.string.nstation_title;
    public static final int benefitsReceivedTitle = R.string.nstation_benefits_received_title;
    public static final int rewardTypeTitle = R.string.nstation_reward_type_title;
    public static final int rewardTypeAll = R.string.nstation_reward_type_all;
    public static final int rewardTypeSaved = R.string.nstation_reward_type_saved;
    public static final int rewardTypeApplied = R.string.nstation_reward_type_applied;
    public static final int periodTitle = R.string.nstation_period_title;
    public static final int periodOneWeek = R.string.nstation_period_one_week;
    public static final int periodOneMonth = R.string.nstation_period_one_month;
    public static final int periodThreeMonths = R.string.nstation_period_three_months;
    public static final int rewardFooterNotice = R.string.nstation_reward_footer_notice;
    public static final int checkCampaignLabel = R.string.nstation_check_campaign_label;
    public static final int openCampaignLabel = R.string.nstation_open_campaign_label;
}
