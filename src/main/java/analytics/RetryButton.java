/*
 * Single shared Component instance identified by "retryButton".
 */
package analytics;

public final class RetryButton extends Component {
    public static final RetryButton INSTANCE = new RetryButton();

    private RetryButton() {
        super("retryButton", null, false, 6, null);
    }
}
