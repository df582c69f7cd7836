/*
 * Single TypeElementText instance carrying "privacyPolicy", built like CookiePolicyScreen.
 */
package analytics;

public final class PrivacyPolicyScreen extends TypeElementText {
    public static final PrivacyPolicyScreen INSTANCE = new PrivacyPolicyScreen();

    private PrivacyPolicyScreen() {
        super("privacyPolicy");
    }
}
