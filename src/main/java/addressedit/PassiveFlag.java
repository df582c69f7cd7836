/*
 * Feature switch; isEnabled takes no input and returns true on every call.
 */
package addressedit;

public abstract class PassiveFlag {
    public static boolean isEnabled() {
        return true;
    }
}
