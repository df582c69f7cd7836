/*
 * Holds one public, reassignable static String that starts equal to PreferenceKeys.keyValue;
 * changing one does not change the other.
 */
package app.settings;

public abstract class StorageKeys {
    public static String keyValue = "kl.j";
}
