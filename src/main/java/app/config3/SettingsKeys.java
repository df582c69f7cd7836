/*
 * Exposes one public, non-final static string key with a fixed initial value.
 */
package app.config3;

public abstract class SettingsKeys {
    public static String key = "vt.k";
}
