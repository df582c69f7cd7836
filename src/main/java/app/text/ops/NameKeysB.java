/*
 * Holds one public, mutable static String key; NameKeysA starts with an equal value.
 */
package app.text.ops;

public abstract class NameKeysB {
    public static String key = "so.n";
}
