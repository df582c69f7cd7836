/*
 * Credit score value paired with an optional, possibly null, ScoreDelta.
 */
package app.pelbevex

data class PeldeNixStatus(
    val score: Int,
    val scoreDelta: ScoreDelta?
)
