package app.quiz

/**
 * Stateless singleton; compare by identity.
 */
object IdleState : QuestionsState()
