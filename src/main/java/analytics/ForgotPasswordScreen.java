/*
 * Single ValueProperty instance for "forgotpassword", with a null second argument.
 */
package analytics;

public final class ForgotPasswordScreen extends ValueProperty {
    public static final ForgotPasswordScreen INSTANCE = new ForgotPasswordScreen();

    private ForgotPasswordScreen() {
        super("forgotpassword", null);
    }
}
