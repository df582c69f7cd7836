/*
 * Data-class screen with a question list; equality compares the lists element by element.
 */
package navigation

import com.dalmefen.phoenix.domain.KbaQuestionItem

data class KbaFinalAttempt(val kbaQuestions: List<KbaQuestionItem>) : Screen()
