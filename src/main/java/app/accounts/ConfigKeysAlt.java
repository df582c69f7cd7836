/*
 * Holds one public, non-final static String that any code can reassign.
 */
package app.accounts;

public abstract class ConfigKeysAlt {
    public static String defaultKeyAlt = "an.m0";
}
