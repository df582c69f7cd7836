/*
 * Holds one public, mutable static String key; LabelKeysB starts with an equal value.
 */
package app.flags;

public abstract class LabelKeysA {
    public static String key = "sl.j";
}
