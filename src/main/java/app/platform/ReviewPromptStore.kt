package app.platform

/**
 * Decides whether the Play Store review prompt shows, and remembers when it did.
 */
interface ReviewPromptStore {

    fun setPromptViewedTimestamp(timestamp: Long)

    fun shouldShowReviewPrompt(): Boolean
}
