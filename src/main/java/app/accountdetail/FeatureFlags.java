/*
 * isSupported answers true on every call, with no condition or state behind it.
 */
package app.accountdetail;

public abstract class FeatureFlags {

    public static boolean isSupported() {

        return true;
    }
}
