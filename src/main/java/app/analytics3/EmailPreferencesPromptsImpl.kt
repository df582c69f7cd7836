/*
 * Turns raw prompt fetches into an email-preferences prompt for the caller. trackEvent forwards a
 * URL to the logger. registerListener asks the logger for prompts and passes each raw outcome
 * through handleResponse, which picks out the email-preferences entry or reports NoPrompts.
 */
package app.analytics3

class EmailPreferencesPromptsImpl(private val promptsWebService: AnalyticsLogger) : AnalyticsTracker {

    override fun trackEvent(url: String) {
        promptsWebService.logEvent(url)
    }

    override fun registerListener(callback: (PromptsOutcomeBase) -> Unit) {
        promptsWebService.registerLogger { response -> handleResponse(response, callback) }
    }

    /**
     * Uses the first prompt whose type matches, and reads user actions 0 and 1, so that prompt
     * needs at least two actions. Body lines are joined with single spaces, so ["A","B"] becomes
     * "A B". Any outcome other than PromptsLoaded also gives NoPrompts.
     */
    private fun handleResponse(outcome: PromptsOutcome, callback: (PromptsOutcomeBase) -> Unit) {
        when (outcome) {
            is PromptsLoaded ->
                callback(if (outcome.prompts.any { it.type == EMAIL_PREFERENCES_TYPE })
                    EmailPreferencesPrompt(
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.headlineText,
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.bodyText.joinToString(" "),
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.userActions[0].text,
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.userActions[1].text,
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.userActions[0].actionData,
                            outcome.prompts.first { it.type == EMAIL_PREFERENCES_TYPE }.userActions[1].actionData
                    )
                    else NoPrompts)

            else -> callback(NoPrompts)
        }
    }

    companion object {

        private const val EMAIL_PREFERENCES_TYPE = "emailPreferences"
    }

}
