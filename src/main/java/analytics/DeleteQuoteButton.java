/*
 * Single shared Component instance for "deleteQuoteButton", built with the common fixed button
 * arguments.
 */
package analytics;

public final class DeleteQuoteButton extends Component {
    public static final DeleteQuoteButton INSTANCE = new DeleteQuoteButton();

    private DeleteQuoteButton() {
        super("deleteQuoteButton", null, false, 6, null);
    }
}
