/*
 * Holds a mutable static tag string, set to the same literal that LogTags holds.
 */
package app.accountdetail;

public abstract class ScreenTags {

    public static String TAG = "gq.n";
}
