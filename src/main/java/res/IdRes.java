/*
 * Gives the row and header views of the campaign list constant ids for lookup in code.
 */
package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class IdRes {
    public static final int itemRoot = R.id.itemRoot;
    public static final int itemThumbnail = R.id.itemThumbnail;
    public static final int itemBadge = R.id.itemBadge;
    public static final int itemTitle = R.id.itemTitle;
    public static final int itemPrice = R.id.itemPrice;
    public static final int itemLabel = R.id.itemLabel;
    public static final int itemSubtitle = R.id.itemSubtitle;
    public static final int itemIcon = R.id.itemIcon;
    public static final int topDivider = R.id.topDivider;
    public static final int bottomDivider = R.id.bottomDivider;
    /**
     * HeaderViewHolder looks up these three: the summary and sort texts, and the history view
     * whose click opens the reward history.
     */
    public static final int headerSummary = R.id.headerSummary;
    public static final int headerSort = R.id.headerSort;
    public static final int headerHistory = R.id.headerHistory;
}
