/*
 * isEnabled reads no state and always returns true, so any check on it passes.
 */
package app.settings;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
