/*
 * Single switch whose check returns true every time, with no state.
 */
package app.config.registry;

public abstract class RegistryFlags {
    public static boolean isActive() {
        return true;
    }
}
