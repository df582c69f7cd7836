/*
 * Holds one public, mutable static String key; NodeKeysB starts with an equal value.
 */
package debugsettings;

public abstract class NodeKeysA {
    public static String key = "st.e0";
}
