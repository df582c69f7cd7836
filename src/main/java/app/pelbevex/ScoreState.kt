/*
 * Models score data as either Loading or Loaded, where Loaded carries the statuses, factors split
 * into positive and negative lists, cards, offers and an alert count that may be null.
 */
package app.pelbevex

import app.dashboard2.MotivationText
import app.dashboard2.PopularCard
import app.dashboard2.ScoreFactor
import app.ui.composables.OfferTile

sealed class ScoreState {
    data object Loading : ScoreState()
    data class Loaded(
        val peldeNixStatus: PeldeNixStatus,
        val creditBandStatus: CreditBandStatus,
        val positiveScoreFactors: List<ScoreFactor>,
        val negativeScoreFactors: List<ScoreFactor>,
        val motivationText: MotivationText,
        val briviRex: List<PopularCard>,
        val offers: List<OfferTile>,
        val alertCount: Int?,
    ) : ScoreState()
}
