/*
 * Single ElementTextLabel instance with text "pushNotifications" and a null second argument.
 */
package analytics;

public final class PushNotificationsScreen extends ElementTextLabel {
    public static final PushNotificationsScreen INSTANCE = new PushNotificationsScreen();

    private PushNotificationsScreen() {
        super("pushNotifications", null);
    }
}
