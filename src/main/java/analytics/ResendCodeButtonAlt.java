/*
 * A second singleton Component with the identifier "resendCodeButton", separate from
 * ResendCodeButton's instance.
 */
package analytics;

public final class ResendCodeButtonAlt extends Component {
    public static final ResendCodeButtonAlt INSTANCE = new ResendCodeButtonAlt();

    private ResendCodeButtonAlt() {
        super("resendCodeButton", null, false, 6, null);
    }
}
