/*
 * Widget identifiers: nineteen literal ints in rising numeric-suffix order, followed by nine named
 * fields read from R.id at class initialisation.
 */
package app.ui2;

public abstract class WidgetIds {
    public static int widgetRes1 = 2131361988;
    public static int widgetRes2 = 2131362426;
    public static int widgetRes3 = 2131362487;
    public static int widgetRes4 = 2131362507;
    public static int widgetRes5 = 2131362743;
    /**
     * widgetRes5 to widgetRes8 are consecutive, as are widgetRes14 to widgetRes19. No literal here
     * equals any ViewIds value.
     */
    public static int widgetRes6 = 2131362744;
    public static int widgetRes7 = 2131362745;
    public static int widgetRes8 = 2131362746;
    public static int widgetRes9 = 2131362774;
    public static int widgetRes10 = 2131362868;
    public static int widgetRes11 = 2131362869;
    public static int widgetRes12 = 2131363082;
    public static int widgetRes13 = 2131363135;
    public static int widgetRes14 = 2131363180;
    public static int widgetRes15 = 2131363181;
    public static int widgetRes16 = 2131363182;
    public static int widgetRes17 = 2131363183;
    public static int widgetRes18 = 2131363184;
    public static int widgetRes19 = 2131363185;

    // Named view ids, resolved from the app's R.
    public static int label = R.id.label;
    public static int item = R.id.item;
    public static int toolbar = R.id.toolbar;
    public static int actionButton = R.id.action_button;
    public static int overflowMenu = R.id.overflow_menu;
    public static int rightCloseButton = R.id.right_close_button;
    public static int tabLayout = R.id.tab_layout;
    public static int button = R.id.button;
    public static int progress = R.id.progress;
}
