/*
 * Colour identifiers: nine numbered literal ints followed by five named fields taken from R.color
 * when the class initialises.
 */
package app.ui2;

public abstract class ColorIds {
    public static int colorRes1 = 2131100597;
    public static int colorRes2 = 2131100599;
    public static int colorRes3 = 2131100638;
    public static int colorRes4 = 2131100640;
    public static int colorRes5 = 2131100669;
    public static int colorRes6 = 2131100670;
    public static int colorRes7 = 2131100680;
    public static int colorRes8 = 2131100721;
    public static int colorRes9 = 2131100722;

    // Named colours, resolved from the app's R.
    public static int primaryText = R.color.primary_text;
    /**
     * Each named field copies its R int once, at class initialisation. Reassigning it later leaves
     * R and the other fields untouched.
     */
    public static int secondaryText = R.color.secondary_text;
    public static int orbDefault = R.color.orb_default;
    public static int dotActive = R.color.loader_dot_active;
    public static int dotInactive = R.color.loader_dot_inactive;
}
