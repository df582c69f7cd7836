package app.platform

import auth.session.TelemetryAppService
import app.signin.SecureStorage

/**
 * Decides whether the Play Store review prompt should be shown to the user.
 */
class ReviewPrompt(
    private val telemetryAppService: TelemetryAppService,
    private val persistentStore: SecureStorage,
) : ReviewPromptStore {

    /**
     * Checks if the user has already been prompted for review.
     * @return A boolean indicating whether the user has been prompted.
     */
    private fun hasBeenPrompted(): Boolean = promptViewedTimestamp != null

    /**
     * Sets the timestamp for when the review prompt was viewed.
     *
     * @param timestamp The timestamp.
     */
    override fun setPromptViewedTimestamp(timestamp: Long) =
        persistentStore.putLong("playstorereviewpromptviewedtimestamp", timestamp)

    /**
     * Determines if the review prompt should be shown to the user.
     * @return A boolean indicating whether the prompt should be shown.
     */
    override fun shouldShowReviewPrompt(): Boolean =
        !hasBeenPrompted() && telemetryAppService.getSessionCount() >= 3

    /**
     * Retrieves the timestamp for when the review prompt was viewed, if available.
     * @return The timestamp, or null if not set.
     */
    val promptViewedTimestamp: Long?
        get() = persistentStore.getLong("playstorereviewpromptviewedtimestamp")

    /**
     * Getter and setter share one stored key. Any stored value, zero included, counts as prompted,
     * so the prompt shows at most once and not before the third session.
     */
    companion object
}
