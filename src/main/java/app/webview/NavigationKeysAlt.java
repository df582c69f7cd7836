/*
 * Duplicate of NavigationKeys: a mutable static key with the same initial value.
 */
package app.webview;

public abstract class NavigationKeysAlt {
    public static String key = "vu.n";
}
