/*
 * One shared Component built from "agentButton"; the private constructor keeps INSTANCE unique.
 */
package analytics;

public final class AgentButton extends Component {
    public static final AgentButton INSTANCE = new AgentButton();

    private AgentButton() {
        super("agentButton", null, false, 6, null);
    }
}
