/*
 * Single shared Component instance for "deletePolicyButton", built with the common fixed button
 * arguments.
 */
package analytics;

public final class DeletePolicyButton extends Component {
    public static final DeletePolicyButton INSTANCE = new DeletePolicyButton();

    private DeletePolicyButton() {
        super("deletePolicyButton", null, false, 6, null);
    }
}
