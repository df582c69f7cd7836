package app.quiz

/**
 * Stateless singleton; compare by identity.
 */
object ReadyState : RetryQuestionsState()
