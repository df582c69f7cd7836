/*
 * Holds one mutable public static settings name string, writable anywhere.
 */
package myreport.scorefactors;

public abstract class SettingsNameAlias {
    public static String SETTINGS_NAME = "zq.g0";
}
