/*
 * isEnabled always returns true and reads no configuration.
 */
package paymenthistory;

public abstract class DefaultFlags {
    public static boolean isEnabled() {
        return true;
    }

}
