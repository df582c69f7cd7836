package navigation

/**
 * KBA journey after errored KBA attempt
 */
data class KbaRetry(val kbaQuestions: List<KbaQuestion>) : Screen()
