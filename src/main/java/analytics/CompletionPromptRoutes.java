/*
 * Holds five prompt-flow route strings. Each is produced once by AnalyticsScreen.normalize during
 * class initialisation and returned unchanged by the INSTANCE getters. Because the getters are
 * plain reads, every call yields the same String object.
 */
package analytics;

public final class CompletionPromptRoutes {
    public static final CompletionPromptRoutes INSTANCE = new CompletionPromptRoutes();

    private CompletionPromptRoutes() {}

    public final String getMarketingPreferencesPrompt() {
        return marketingPreferencesPromptRoute;
    }

    public final String getPrivacySettingsPrompt() {
        return privacySettingsPromptRoute;
    }

    public final String getCompletionPromptFailure() {
        return completionPromptFailureRoute;
    }

    public final String getCompletionPromptSuccess() {
        return completionPromptSuccessRoute;
    }

    public final String getAcceptTermsUpdate() {
        return acceptTermsUpdateRoute;
    }


    /**
     * These are initialised in declaration order after INSTANCE, so code run by the constructor
     * would see them as null. The getters above are listed in a different order, which has no
     * effect.
     */
    private static final String marketingPreferencesPromptRoute = AnalyticsScreen.normalize("marketingpreferencesprompt");
    private static final String acceptTermsUpdateRoute = AnalyticsScreen.normalize("accepttermsupdate");
    private static final String privacySettingsPromptRoute = AnalyticsScreen.normalize("privacysettingsprompt");
    private static final String completionPromptSuccessRoute = AnalyticsScreen.normalize("completionpromptsuccess");
    private static final String completionPromptFailureRoute = AnalyticsScreen.normalize("completionpromptfailure");
}
