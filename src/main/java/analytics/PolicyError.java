/*
 * Single shared Component instance identified by "policyError".
 */
package analytics;

public final class PolicyError extends Component {
    public static final PolicyError INSTANCE = new PolicyError();

    private PolicyError() {
        super("policyError", null, false, 6, null);
    }
}
