/*
 * Collects the campaign list's string resource ids under short names, so code reads them without
 * going to R directly; several names point at the same resource.
 */
package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class StringRes {
    public static final int errorDefault = R.string.nstation_error_default;
    public static final int requestFailed = R.string.nstation_request_failed;
    public static final int notParticipated = R.string.nstation_not_participated;
    public static final int inProgress = R.string.nstation_in_progress;
    public static final int alreadyCompleted = R.string.nstation_already_completed;
    public static final int campaignClosed = R.string.nstation_campaign_closed;
    public static final int rewardSuccess = R.string.nstation_reward_success;
    public static final int dialogTitle = R.string.nstation_dialog_title;
    public static final int launchAppMessage = R.string.nstation_launch_app_message;
    public static final int installAppMessage = R.string.nstation_install_app_message;
    /**
     * CONFIRM further down points at this same resource.
     */
    public static final int confirm = R.string.nstation_confirm;
    public static final int cancel = R.string.nstation_cancel;
    /**
     * HeaderViewHolder builds its sort picker from these three in this order and finds the checked
     * entry by comparing the current sort key with their text. DEFAULT_SORT names the same
     * resource as sortByRank, so the first sort matches the picker's first entry.
     */
    public static final int sortByRank = R.string.nstation_sort_rank;
    public static final int sortByPriceAsc = R.string.nstation_sort_price_asc;
    public static final int sortByPriceDesc = R.string.nstation_sort_price_desc;
    /**
     * Used as the title of the sort picker.
     */
    public static final int sortTitle = R.string.nstation_sort_title;
    public static final int priceSuffix = R.string.nstation_price_suffix;
    public static final int statusLabel = R.string.nstation_status_label;
    public static final int launchLabel = R.string.nstation_launch_label;
    public static final int privacyTitle = R.string.nstation_privacy_title;
    public static final int privacyMessage = R.string.nstation_privacy_message;
    public static final int privacyAgree = R.string.nstation_privacy_agree;
    public static final int error401 = R.string.nstation_error_401;
    public static final int error407 = R.string.nstation_error_407;
    public static final int error410 = R.string.nstation_error_410;
    public static final int error500 = R.string.nstation_error_500;
    public static final int error501 = R.string.nstation_error_501;
    public static final int error502 = R.string.nstation_error_502;
    /** The first sort of the list: by rank. */
    public static final int DEFAULT_SORT = R.string.nstation_sort_rank;
    public static final int LOAD_ERROR = R.string.nstation_load_error;
    public static final int EMPTY_TITLE = R.string.nstation_empty_title;
    public static final int EMPTY_MESSAGE = R.string.nstation_empty_message;
    public static final int CONFIRM = R.string.nstation_confirm;
}
