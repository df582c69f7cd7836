/*
 * Reports the feature gate as enabled: isEnabled returns true with no condition checked.
 */
package app.feature;

public abstract class FeatureGates {
    public static boolean isEnabled() {
        return true;
    }
}
