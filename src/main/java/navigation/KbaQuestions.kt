package navigation

/**
 * Plain class, unlike KbaIntro, so no equals or copy from kbaQuestions.
 */
class KbaQuestions(val kbaQuestions: List<*>) : Screen()
