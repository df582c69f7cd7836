/*
 * Single shared Component instance for "errorNetwork", the same word that ErrorMessages normalizes
 * in lower case.
 */
package analytics;

public final class ErrorNetworkButton extends Component {
    public static final ErrorNetworkButton INSTANCE = new ErrorNetworkButton();

    private ErrorNetworkButton() {
        super("errorNetwork", null, false, 6, null);
    }
}
