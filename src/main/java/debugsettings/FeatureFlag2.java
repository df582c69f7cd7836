/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package debugsettings;

public abstract class FeatureFlag2 {
    public static boolean isEnabled() {
        return true;
    }
}
