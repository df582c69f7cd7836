package app.quiz

/**
 * Stateless singleton; compare by identity.
 */
object ActiveState : QuestionsState()
