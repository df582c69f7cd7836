/*
 * Sealed root for the states that linkDevice can return.
 */
package app.quiz

sealed class RetryQuestionsState
