package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class Themes {
    public static final int BOTTOM_SHEET = R.style.NStationBottomSheet;
}
