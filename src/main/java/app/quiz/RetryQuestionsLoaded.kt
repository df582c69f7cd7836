/*
 * Retry result that carries new questions and two flags after a submit.
 */
package app.quiz

import com.dalmefen.phoenix.domain.KbaQuestionItem

class RetryQuestionsLoaded(
    val retryQuestions: List<KbaQuestionItem>,
    val shuffled: Boolean,
    val timed: Boolean,
) : RetryQuestionsState()
