/*
 * Single shared Component instance for "editQuoteButton", created once at class load.
 */
package analytics;

public final class EditQuoteButton extends Component {
    public static final EditQuoteButton INSTANCE = new EditQuoteButton();

    private EditQuoteButton() {
        super("editQuoteButton", null, false, 6, null);
    }
}
