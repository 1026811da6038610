package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class ColorRes {
    public static final int color_ff4f49 = R.color.nstation_ff4f49;
}
