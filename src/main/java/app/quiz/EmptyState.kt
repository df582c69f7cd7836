package app.quiz

/**
 * Stateless singleton; compare by identity.
 */
object EmptyState : RetryQuestionsState()
