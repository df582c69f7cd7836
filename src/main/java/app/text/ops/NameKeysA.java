/*
 * Holds one public, mutable static String key; NameKeysB starts with an equal value.
 */
package app.text.ops;

public abstract class NameKeysA {
    public static String key = "so.n";
}
