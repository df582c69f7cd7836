/*
 * Sealed root for the states that fetchDefaults can return.
 */
package app.quiz

sealed class QuestionsState
