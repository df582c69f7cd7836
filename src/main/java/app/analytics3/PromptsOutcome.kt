/*
 * Sealed root of the raw results that the prompts web service reports to its callback.
 */
package app.analytics3

sealed class PromptsOutcome
