package res;

/** Values of PREFER_BENEFITS_DISPLAY_TYPE: DEFAULT opens the total sheet, any other value does not. */
public final class DisplayTypes {
    public static final int DEFAULT = 0;
}
