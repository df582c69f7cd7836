/*
 * Plain-class screen with the question list, so it compares by instance, unlike KbaIntro.
 */
package navigation

import com.dalmefen.phoenix.domain.KbaQuestionItem

class KbaQuestions(val kbaQuestions: List<KbaQuestionItem>) : Screen()
