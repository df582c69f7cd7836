package navigation

import com.dalmefen.phoenix.domain.KbaQuestionItem

/**
 * KBA journey after errored KBA attempt
 */
data class KbaRetry(val kbaQuestions: List<KbaQuestionItem>) : Screen()
