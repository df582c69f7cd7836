/*
 * Single shared Component instance for "positiveActionButton", the counterpart of
 * NegativeActionButton.
 */
package analytics;

public final class PositiveActionButton extends Component {
    public static final PositiveActionButton INSTANCE = new PositiveActionButton();

    private PositiveActionButton() {
        super("positiveActionButton", null, false, 6, null);
    }
}
