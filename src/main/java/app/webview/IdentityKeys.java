/*
 * Holds one reassignable public static string key with a fixed initial value.
 */
package app.webview;

public abstract class IdentityKeys {
    public static String key = "vu.i";
}
