/*
 * Static flag check whose answer is hard-coded to true, reading no input or state.
 */
package app.creditreport.linkedaddress;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
