/*
 * isEnabled() returns true unconditionally; no state or input changes it.
 */
package app.accounts;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
