/*
 * Single Component instance identified as "creditScoreUpsellButton", reachable only through
 * INSTANCE.
 */
package analytics;

public final class CreditScoreUpsellButton extends Component {
    public static final CreditScoreUpsellButton INSTANCE = new CreditScoreUpsellButton();

    private CreditScoreUpsellButton() {
        super("creditScoreUpsellButton", null, false, 6, null);
    }
}
