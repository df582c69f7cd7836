/*
 * Single shared Component instance for "seeAllQuotesButton", created once at class load.
 */
package analytics;

public final class SeeAllQuotesButton extends Component {
    public static final SeeAllQuotesButton INSTANCE = new SeeAllQuotesButton();

    private SeeAllQuotesButton() {
        super("seeAllQuotesButton", null, false, 6, null);
    }
}
