/*
 * Holds a reassignable public static prefix string with the same initial value as
 * SettingsKeys.prefix.
 */
package app.feature;

public abstract class SettingsKeysLegacy {
    public static String prefix = "il.h0";
}
