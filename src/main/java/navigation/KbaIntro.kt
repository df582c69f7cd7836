/*
 * Screen carrying the KBA question list, compared by value because it is a data class.
 */
package navigation

import com.dalmefen.phoenix.domain.KbaQuestionItem

data class KbaIntro(val kbaQuestions: List<KbaQuestionItem>) : Screen()
