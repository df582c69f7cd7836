/*
 * Static check that returns true on every call and reads no input.
 */
package carinsurance;

public abstract class AlwaysTrue {
    public static boolean isEnabled() {
        return true;
    }
}
