package savings.home

import app.savings.state.SavingsState

/**
 * What the savings home screen shows: loading, one of the two failures, or the loaded state.
 */
sealed interface SavingsHomeUiState {
    data object Loading : SavingsHomeUiState

    data object NetworkFailure : SavingsHomeUiState

    data object ServiceFailure : SavingsHomeUiState

    data class Content(val state: SavingsState) : SavingsHomeUiState
}
