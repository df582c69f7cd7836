/*
 * Single shared Component instance identified by "closeButton".
 */
package analytics;

public final class CloseButton extends Component {
    public static final CloseButton INSTANCE = new CloseButton();

    private CloseButton() {
        super("closeButton", null, false, 6, null);
    }
}
