/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package app.text.ops;

public abstract class ToggleFlag {
    public static boolean isEnabled() {
        return true;
    }
}
