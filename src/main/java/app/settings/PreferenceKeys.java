/*
 * Holds one public, reassignable static String; StorageKeys.keyValue starts with the same text.
 */
package app.settings;

public abstract class PreferenceKeys {
    public static String keyValue = "kl.j";
}
