/*
 * Holds a reassignable static key whose initial value matches SettingsKeys.key.
 */
package app.config3;

public abstract class StorageKeys {
    public static String key = "vt.k";
}
