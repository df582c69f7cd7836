/*
 * Maps a score linearly from an integer range onto a percentage sub-range.
 */
package app.peldenix

data class CreditGaldeNex(
    val percentageRange: ClosedFloatingPointRange<Double>,
    val scoreRange: IntRange
) {
    val percentageSpan: Double
        get() = percentageRange.endInclusive - percentageRange.start

    fun percentageForScore(score: Int): Double {
        // For example, with scoreRange 0..100 and percentageRange 0.2..0.4, score 50 gives
        // fraction 0.5 and a result of 0.2 * 0.5 + 0.2 = 0.3.
        val scoreFraction = (score.toDouble() - scoreRange.first) / (scoreRange.last.toDouble() - scoreRange.first)
        return percentageSpan * scoreFraction + percentageRange.start
    }
}
