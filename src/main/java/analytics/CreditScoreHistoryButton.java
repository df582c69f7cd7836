/*
 * One shared Component built from "creditScoreHistoryButton" and fixed arguments; the private
 * constructor keeps INSTANCE unique.
 */
package analytics;

public final class CreditScoreHistoryButton extends Component {
    public static final CreditScoreHistoryButton INSTANCE = new CreditScoreHistoryButton();

    private CreditScoreHistoryButton() {
        super("creditScoreHistoryButton", null, false, 6, null);
    }
}
