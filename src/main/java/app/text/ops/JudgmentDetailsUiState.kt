/*
 * Holds the screen state, where a null judgment means nothing is loaded.
 */
package app.text.ops

data class JudgmentDetailsUiState(val judgment: Judgment? = null)
