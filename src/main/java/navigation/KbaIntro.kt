package navigation

/**
 * Data class, so equality compares kbaQuestions, unlike the plain KbaQuestions.
 */
data class KbaIntro(val kbaQuestions: List<*>) : Screen()
