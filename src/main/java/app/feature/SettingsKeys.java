/*
 * Holds a public static prefix string that is not final, so any caller can reassign it.
 */
package app.feature;

public abstract class SettingsKeys {
    public static String prefix = "il.h0";
}
