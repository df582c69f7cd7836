/*
 * Its isEnabled check always returns true, with no state or inputs.
 */
package app.webview;

public abstract class ProductionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
