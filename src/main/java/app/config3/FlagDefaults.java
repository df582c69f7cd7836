/*
 * Feature switch whose isEnabled returns true unconditionally.
 */
package app.config3;

public abstract class FlagDefaults {
    public static boolean isEnabled() {
        return true;
    }
}
