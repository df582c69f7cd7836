/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package addressedit;

public abstract class ActiveFlag {
    public static boolean isEnabled() {
        return true;
    }
}
