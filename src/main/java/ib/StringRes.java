package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class StringRes {
    public static final int nstationTitle = R.string.nstation_title;
}
