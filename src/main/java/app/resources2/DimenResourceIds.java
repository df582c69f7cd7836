package app.resources2;

/**
 * The hex suffix equals the value: 0x7f1503b6 = 2132082688 + 950 = 2132083638.
 */
public abstract class DimenResourceIds {
    public static int dimenId7f15000b = 2132082699;
    public static int dimenId7f1503b6 = 2132083638;

    /** The theme of the app's bottom sheet dialogs. */
    public static int BottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
}
