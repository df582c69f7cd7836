/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package app.flags;

public abstract class AlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
