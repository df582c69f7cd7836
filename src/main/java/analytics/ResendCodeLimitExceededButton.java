/*
 * Single shared Component instance for "resendCodeLimitExceeded"; unlike the class name, the
 * identifier does not end in "Button".
 */
package analytics;

public final class ResendCodeLimitExceededButton extends Component {
    public static final ResendCodeLimitExceededButton INSTANCE = new ResendCodeLimitExceededButton();

    private ResendCodeLimitExceededButton() {
        super("resendCodeLimitExceeded", null, false, 6, null);
    }
}
