/*
 * Holds a single mutable static string key with a fixed starting value.
 */
package app.webview;

public abstract class NavigationKeys {
    public static String key = "vu.n";
}
