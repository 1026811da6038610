package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class Ids {
    public static final int TOP_LAYOUT = R.id.topLayout;
    public static final int HEADER_TEXT = R.id.headerText;
    public static final int LIST = R.id.campaignList;
    public static final int TAB_LAYOUT = R.id.tabLayout;
    public static final int TAB_CONTAINER = R.id.tabContainer;
    public static final int REQUEST_BUTTON = R.id.requestButton;
    public static final int SCROLL_TOP_BUTTON = R.id.scrollTopButton;
    public static final int TOTAL_TEXT = R.id.totalText;
    public static final int CLOSE_BUTTON = R.id.closeButton;
}
