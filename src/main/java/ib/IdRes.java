package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class IdRes {
    public static final int titleText = R.id.titleText;
    public static final int close = R.id.close;
    public static final int fragment_container = R.id.fragment_container;
}
