package app.quiz

/**
 * Follow-up questions from a submit reply; flags are mapped as in QuestionsLoaded.
 */
class RetryQuestionsLoaded(
    val retryQuestions: List<Q>,
    val shuffled: Boolean,
    val timed: Boolean,
) : RetryQuestionsState()
