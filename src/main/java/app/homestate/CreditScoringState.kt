/*
 * Represents the credit scoring section as exactly one of four states, held by HomeUiState.
 */
package app.homestate

import app.pelbevex.CreditBandStatus
import app.pelbevex.ScoreDelta

sealed class CreditScoringState {

    data object Loading : CreditScoringState()

    /**
     * Only this state carries score data, and scoreDelta may be null.
     */
    data class Success(
        val score: Int,
        val scoreDelta: ScoreDelta?,
        val creditBandStatus: CreditBandStatus,
        val scoreFactors: Int,
    ) : CreditScoringState()

    data object Upsell : CreditScoringState()

    data object Error : CreditScoringState()
}
