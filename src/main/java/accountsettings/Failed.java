/*
 * Holds one shared Failed instance, built with null passed to AccountSettingsUtils.
 */
package accountsettings;

public final class Failed extends AccountSettingsUtils {
    public static final Failed INSTANCE = new Failed();

    private Failed() {
        super(null);
    }
}
