package app.analytics3

/**
 * Singleton PromptsOutcome for an HTTP error or an empty body.
 */
object DiscardEventSink : PromptsOutcome()
