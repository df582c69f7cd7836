/*
 * Reports the flag as on: isEnabled returns true on every call.
 */
package app.personalname.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
