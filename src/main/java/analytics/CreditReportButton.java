/*
 * Single shared Component instance for "creditReportButton", built with the same fixed arguments
 * as the other buttons.
 */
package analytics;

public final class CreditReportButton extends Component {
    public static final CreditReportButton INSTANCE = new CreditReportButton();

    private CreditReportButton() {
        super("creditReportButton", null, false, 6, null);
    }
}
