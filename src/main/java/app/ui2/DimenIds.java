package app.ui2;

/**
 * These are mutable static ints. The values rise with the suffix number.
 */
public abstract class DimenIds {
    public static int dimenRes1 = 2131165327;
    public static int dimenRes2 = 2131165328;
    public static int dimenRes3 = 2131165331;
    public static int dimenRes4 = 2131166096;
    public static int dimenRes5 = 2131166097;
    public static int dimenRes6 = 2131166098;
}
