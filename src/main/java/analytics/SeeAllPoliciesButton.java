/*
 * Single shared Component instance for "seeAllPoliciesButton", created once at class load.
 */
package analytics;

public final class SeeAllPoliciesButton extends Component {
    public static final SeeAllPoliciesButton INSTANCE = new SeeAllPoliciesButton();

    private SeeAllPoliciesButton() {
        super("seeAllPoliciesButton", null, false, 6, null);
    }
}
