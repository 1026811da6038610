package res;

/** Resource ids of the campaign list, pointing at the R that aapt writes for package res. */
public final class ColorRes {
    public static final int accent = R.color.nstation_accent;
}
