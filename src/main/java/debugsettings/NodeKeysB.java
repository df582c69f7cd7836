/*
 * Holds one public, mutable static String key; NodeKeysA starts with an equal value.
 */
package debugsettings;

public abstract class NodeKeysB {
    public static String key = "st.e0";
}
