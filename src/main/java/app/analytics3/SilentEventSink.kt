package app.analytics3

/**
 * Singleton PromptsOutcome for a request that failed on the network.
 */
object SilentEventSink : PromptsOutcome()
