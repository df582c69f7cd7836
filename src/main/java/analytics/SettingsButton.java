/*
 * Single shared Component instance identified by "settingsButton".
 */
package analytics;

public final class SettingsButton extends Component {
    public static final SettingsButton INSTANCE = new SettingsButton();

    private SettingsButton() {
        super("settingsButton", null, false, 6, null);
    }
}
