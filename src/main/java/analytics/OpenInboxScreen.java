/*
 * One shared InteractionEvent built from "openinbox" with null as its second argument.
 */
package analytics;

public final class OpenInboxScreen extends InteractionEvent {
    public static final OpenInboxScreen INSTANCE = new OpenInboxScreen();

    private OpenInboxScreen() {
        super("openinbox",null);
    }
}
