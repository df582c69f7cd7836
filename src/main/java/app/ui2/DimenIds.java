/*
 * Dimension identifiers: six literal ints, then six named fields read from R.dimen during class
 * initialisation.
 */
package app.ui2;

public abstract class DimenIds {
    /**
     * dimenRes1 and dimenRes2 are adjacent values, and dimenRes4 to dimenRes6 run consecutively.
     * The named fields below do not depend on these literals.
     */
    public static int dimenRes1 = 2131165327;
    public static int dimenRes2 = 2131165328;
    public static int dimenRes3 = 2131165331;
    public static int dimenRes4 = 2131166096;
    public static int dimenRes5 = 2131166097;
    public static int dimenRes6 = 2131166098;

    // Named dimensions, resolved from the app's R.
    public static int defaultRingWidth = R.dimen.credit_gauge_ring_width;
    public static int defaultInsetPadding = R.dimen.credit_gauge_inset_padding;
    public static int defaultShadowRadius = R.dimen.credit_gauge_shadow_radius;
    public static int dotMinSize = R.dimen.loader_dot_min_size;
    public static int dotMaxSize = R.dimen.loader_dot_max_size;
    public static int dotEndSize = R.dimen.loader_dot_end_size;
}
