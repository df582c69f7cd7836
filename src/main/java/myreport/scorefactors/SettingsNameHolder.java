/*
 * Keeps a mutable static settings name string equal to the SettingsNameAlias literal.
 */
package myreport.scorefactors;

public abstract class SettingsNameHolder {
    public static String SETTINGS_NAME = "zq.g0";
}
