/*
 * Holds one chart point: its x position, its score and its short label.
 */
package app.creditscore.history

data class CreditScoreHistoryLineData(val x: Float, val y: Float, val label: String)
