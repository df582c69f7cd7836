/*
 * Exposes one public static String that is not final, so any code can reassign it.
 */
package app.accounts;

public abstract class ConfigKeys {
    public static String defaultKey = "an.m0";
}
