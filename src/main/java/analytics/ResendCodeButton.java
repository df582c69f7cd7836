/*
 * Single shared Component instance for "resendCodeButton"; ResendCodeButtonAlt uses the same
 * identifier.
 */
package analytics;

public final class ResendCodeButton extends Component {
    public static final ResendCodeButton INSTANCE = new ResendCodeButton();

    private ResendCodeButton() {
        super("resendCodeButton", null, false, 6, null);
    }
}
