/*
 * Single shared Component instance for "policyAddExistingButton", distinct from AddPolicyButton's
 * "addPolicyButton" identifier.
 */
package analytics;

public final class PolicyAddExistingButton extends Component {
    public static final PolicyAddExistingButton INSTANCE = new PolicyAddExistingButton();

    private PolicyAddExistingButton() {
        super("policyAddExistingButton", null, false, 6, null);
    }
}
