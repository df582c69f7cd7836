package app.quiz

/**
 * Built in fetchDefaults: shuffled takes the response's canContinue, timed its canSkip.
 */
class QuestionsLoaded(
    val questions: List<Q>,
    val shuffled: Boolean,
    val timed: Boolean,
) : QuestionsState()
