package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class LayoutRes {
    /** Product and cps rows bind the same views, so they share one layout. */
    public static final int productItem = R.layout.nstation_item;
    public static final int packageItem = R.layout.nstation_item;
    public static final int listHeader = R.layout.nstation_list_header;
    public static final int listFooter = R.layout.nstation_list_footer;
}
