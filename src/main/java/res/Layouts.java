package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class Layouts {
    public static final int CAMPAIGN_FRAGMENT = R.layout.nstation_campaign_fragment;
    public static final int BENEFITS_SHEET = R.layout.nstation_benefits_sheet;
}
