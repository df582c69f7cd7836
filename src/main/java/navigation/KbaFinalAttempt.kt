package navigation

/**
 * List<*> accepts any element type, so elements are read as Any?.
 */
data class KbaFinalAttempt(val kbaQuestions: List<*>) : Screen()
