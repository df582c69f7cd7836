/*
 * Flag holder whose isEnabled returns true on every call.
 */
package app.webview;

public abstract class ReleaseFlags {
    public static boolean isEnabled() {
        return true;
    }
}
