/*
 * Single shared Component instance whose identifier is "resetMyPasswordButton"; the class name
 * leaves out "My".
 */
package analytics;

public final class ResetPasswordButton extends Component {
    public static final ResetPasswordButton INSTANCE = new ResetPasswordButton();

    private ResetPasswordButton() {
        super("resetMyPasswordButton", null, false, 6, null);
    }
}
