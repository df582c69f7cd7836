/*
 * Single ElementTextAlias instance with text "settings" and a null second argument.
 */
package analytics;

public final class SettingsScreen extends ElementTextAlias {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
        super("settings", null);
    }
}
