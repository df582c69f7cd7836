/*
 * Holds a public static settingsTag string that is not final, so any code may reassign it.
 */
package app.uuid;

public abstract class SettingsKeys {
    public static String settingsTag = "jp.a";
}
