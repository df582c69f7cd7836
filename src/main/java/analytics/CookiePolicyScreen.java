/*
 * Single TypeElementText instance carrying the "cookiePolicy" text; PrivacyPolicyScreen follows
 * the same pattern.
 */
package analytics;

public final class CookiePolicyScreen extends TypeElementText {
    public static final CookiePolicyScreen INSTANCE = new CookiePolicyScreen();

    private CookiePolicyScreen() {
        super("cookiePolicy");
    }
}
