/*
 * Exposes the single Component instance identified as "borrowingSummaryButton". It is built with
 * the same fixed arguments as the sibling buttons.
 */
package analytics;

public final class BorrowingSummaryButton extends Component {
    public static final BorrowingSummaryButton INSTANCE = new BorrowingSummaryButton();

    private BorrowingSummaryButton() {
        super("borrowingSummaryButton", null, false, 6, null);
    }
}
