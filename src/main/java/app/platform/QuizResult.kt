/*
 * Outcomes of a question round: success with optional score and band, retry with questions and
 * attempt flags, abandoned, failed, or idle.
 */
package app.platform

import com.dalmefen.phoenix.domain.KbaQuestionItem

sealed class QuizResult {
    data class Success(val firstScore: Int?, val bandLevel: String) : QuizResult()
    data class RetryQuestions(
        val questions: List<KbaQuestionItem>,
        val isFirstAttempt: Boolean,
        val isFinalAttempt: Boolean,
    ) : QuizResult()
    object Abandoned : QuizResult()
    object Failed : QuizResult()
    object Idle : QuizResult()
}
