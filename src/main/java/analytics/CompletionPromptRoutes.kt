/*
 * Exposes the completion prompt and terms update route values, each AnalyticsScreen.normalize
 * applied once to a fixed lowercase key when the object is first used. The getters only return the
 * stored values, so every read gives the same string and normalize does not run again.
 */
package analytics

object CompletionPromptRoutes {
    val marketingPreferencesPrompt: String
        get() = marketingPreferencesPromptRoute

    val privacySettingsPrompt: String
        get() = privacySettingsPromptRoute

    val completionPromptFailure: String
        get() = completionPromptFailureRoute

    val completionPromptSuccess: String
        get() = completionPromptSuccessRoute

    val acceptTermsUpdate: String
        get() = acceptTermsUpdateRoute

    /**
     * These run in a different order from the getters above; only the private value a getter
     * returns ties it to its key.
     */
    private val marketingPreferencesPromptRoute = AnalyticsScreen.normalize("marketingpreferencesprompt")
    private val acceptTermsUpdateRoute = AnalyticsScreen.normalize("accepttermsupdate")
    private val privacySettingsPromptRoute = AnalyticsScreen.normalize("privacysettingsprompt")
    private val completionPromptSuccessRoute = AnalyticsScreen.normalize("completionpromptsuccess")
    private val completionPromptFailureRoute = AnalyticsScreen.normalize("completionpromptfailure")
}
