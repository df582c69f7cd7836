/*
 * Same reassignable static key as IdentityKeys, with the identical initial value.
 */
package app.webview;

public abstract class IdentityKeysAlt {
    public static String key = "vu.i";
}
