/*
 * Holds one shared Idle value; its private constructor passes null to AccountSettingsUtils.
 */
package accountsettings;

public final class Idle extends AccountSettingsUtils {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
