/*
 * Pairs the actions chip list with the reinforcements chip list for the score factors screen.
 */
package myreport.scorefactors

data class ScoreFactorsUiState(
    val actions: List<ScoreFactorSummaryChipModel>,
    val reinforcements: List<ScoreFactorSummaryChipModel>
)
