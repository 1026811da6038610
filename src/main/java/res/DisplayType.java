package res;

/** Values of PREFER_LIST_DISPLAY_TYPE: banner rows, or compact icon rows. */
public final class DisplayType {
    public static final int defaultType = 0;
    public static final int compactType = 1;
}
