/*
 * Result that holds the loaded question list and two flags.
 */
package app.quiz

import com.dalmefen.phoenix.domain.KbaQuestionItem

class QuestionsLoaded(
    val questions: List<KbaQuestionItem>,
    val shuffled: Boolean,
    val timed: Boolean,
) : QuestionsState()
