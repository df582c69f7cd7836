package app.pelbevex

import app.dashboard2.MotivationText

/**
 * Loading carries no data; only Loaded holds score content.
 */
sealed class ScoreState {
    data object Loading : ScoreState()
    data class Loaded(
        val peldeNixStatus: PeldeNixStatus,
        val creditBandStatus: CreditBandStatus,
        val positiveScoreFactors: List<Any>,
        val negativeScoreFactors: List<Any>,
        val motivationText: MotivationText,
        val briviRex: List<Any>,
        val offers: List<Any>,
        val alertCount: Int?,
    ) : ScoreState()
}
