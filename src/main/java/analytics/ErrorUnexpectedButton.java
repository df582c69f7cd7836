/*
 * Single shared Component instance for "errorUnexpected", created once and reached through
 * INSTANCE.
 */
package analytics;

public final class ErrorUnexpectedButton extends Component {
    public static final ErrorUnexpectedButton INSTANCE = new ErrorUnexpectedButton();

    private ErrorUnexpectedButton() {
        super("errorUnexpected", null, false, 6, null);
    }
}
