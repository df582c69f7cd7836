/*
 * Single switch whose check reports enabled unconditionally and keeps no state.
 */
package app.config.flags;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
