/*
 * Six literal identifiers plus three named fields read from R.layout during class initialisation,
 * all reassignable.
 */
package app.ui2;

public abstract class MenuIds {
    public static int menuRes1 = 2131558490;
    public static int menuRes2 = 2131558506;
    public static int menuRes3 = 2131558520;
    public static int menuRes4 = 2131558523;
    public static int menuRes5 = 2131558560;
    public static int menuRes6 = 2131558629;

    // Named layouts, resolved from the app's R.
    public static int labelItemView = R.layout.cv_label_item_a32;
    public static int progressButton = R.layout.cv_progress_button_a32;
    public static int appBarLayout = R.layout.cv_app_bar_layout_a32;
}
