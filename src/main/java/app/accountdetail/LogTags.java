/*
 * Shares one tag string through a public static field that is not final, so any assignment changes
 * it for every reader.
 */
package app.accountdetail;

public abstract class LogTags {

    public static String TAG = "gq.n";
}
