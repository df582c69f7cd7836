/*
 * Single shared Component instance for "negativeActionButton", the counterpart of
 * PositiveActionButton.
 */
package analytics;

public final class NegativeActionButton extends Component {
    public static final NegativeActionButton INSTANCE = new NegativeActionButton();

    private NegativeActionButton() {
        super("negativeActionButton", null, false, 6, null);
    }
}
