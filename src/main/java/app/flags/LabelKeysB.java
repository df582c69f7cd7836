/*
 * Holds one public, mutable static String key; LabelKeysA starts with an equal value.
 */
package app.flags;

public abstract class LabelKeysB {
    public static String key = "sl.j";
}
