/*
 * Republishes view ids of the campaign screens from res.R.id, each under the very same field name,
 * as static final ints set when IdRes is initialized.
 */
package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class IdRes {
    /**
     * An id removed from the layouts makes its R.id field disappear, so the build fails on the
     * matching line here until that line goes too; a new id here needs the id in a layout first.
     */
    public static final int titleText = R.id.titleText;
    public static final int close = R.id.close;
    public static final int fragment_container = R.id.fragment_container;
    public static final int bannerImage = R.id.bannerImage;
    public static final int iconImage = R.id.iconImage;
    public static final int detailTitleText = R.id.detailTitleText;
    public static final int detailPriceText = R.id.detailPriceText;
    public static final int footerView = R.id.footerView;
    public static final int detailActionButton = R.id.detailActionButton;
    public static final int detailDescContentText = R.id.detailDescContentText;
    public static final int detailPolicyContentText = R.id.detailPolicyContentText;
    public static final int rewardTypeButton = R.id.rewardTypeButton;
    public static final int rewardTypeText = R.id.rewardTypeText;
    public static final int dateRangeText = R.id.dateRangeText;
    public static final int rewardHeaderTitleText = R.id.rewardHeaderTitleText;
    public static final int rewardHeaderAmountText = R.id.rewardHeaderAmountText;
    public static final int footerText = R.id.footerText;
    public static final int rewardList = R.id.rewardList;
    public static final int emptyView = R.id.emptyView;
    public static final int periodButton = R.id.periodButton;
    public static final int periodText = R.id.periodText;
}
