/*
 * Single switch whose check reports enabled every time and keeps no state.
 */
package myreport.scorefactors;

public abstract class SettingsToggles {
    public static boolean isEnabled() {
        return true;
    }
}
