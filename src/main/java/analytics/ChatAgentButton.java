/*
 * Single shared Component instance for the "chatAgentButton" identifier, not constructible
 * elsewhere.
 */
package analytics;

public final class ChatAgentButton extends Component {
    public static final ChatAgentButton INSTANCE = new ChatAgentButton();

    private ChatAgentButton() {
        super("chatAgentButton", null, false, 6, null);
    }
}
