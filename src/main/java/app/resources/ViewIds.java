/*
 * Static int identifiers kept in reassignable fields and listed in string order of their names.
 * Taken by numeric suffix, viewRes1 to viewRes26 and then viewResUpper1 to viewResUpper5 hold
 * strictly rising values with no repeats. None of them equals any value in WidgetIds, though the
 * two ranges interleave.
 */
package app.resources;

public abstract class ViewIds {
    public static int viewRes1 = 2131361897;
    public static int viewRes10 = 2131361927;
    public static int viewRes11 = 2131361989;
    public static int viewRes12 = 2131362178;
    public static int viewRes13 = 2131362179;
    public static int viewRes14 = 2131362224;
    public static int viewRes15 = 2131362225;
    public static int viewRes16 = 2131362253;
    public static int viewRes17 = 2131362374;
    public static int viewRes18 = 2131362678;
    public static int viewRes19 = 2131362880;
    public static int viewRes2 = 2131361898;
    public static int viewRes20 = 2131362881;
    public static int viewRes21 = 2131362882;
    public static int viewRes22 = 2131362942;
    public static int viewRes23 = 2131362988;
    public static int viewRes24 = 2131362995;
    public static int viewRes25 = 2131363019;
    public static int viewRes26 = 2131363101;
    public static int viewRes3 = 2131361899;
    public static int viewRes4 = 2131361902;
    public static int viewRes5 = 2131361903;
    public static int viewRes6 = 2131361905;
    public static int viewRes7 = 2131361909;
    public static int viewRes8 = 2131361911;
    public static int viewRes9 = 2131361912;
    /**
     * viewResUpper1 is exactly one above viewRes26 (2131363102 against 2131363101), so the Upper
     * series continues the same rising run.
     */
    public static int viewResUpper1 = 2131363102;
    public static int viewResUpper2 = 2131363121;
    public static int viewResUpper3 = 2131363122;
    public static int viewResUpper4 = 2131363126;
    public static int viewResUpper5 = 2131363137;
}
