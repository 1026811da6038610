package ib;

import res.R;

/** Resource ids of the campaign screens, pointing at the R that aapt writes for package res. */
public final class LayoutRes {
    public static final int n_station_list = R.layout.nstation_list_activity;
    public static final int n_station_detail = R.layout.nstation_detail;
    public static final int n_station_benefits_received = R.layout.nstation_benefits_received;
}
