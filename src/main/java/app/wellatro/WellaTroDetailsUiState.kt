/*
 * Defines the two states the details screen can show: loading, or loaded with the detail to
 * display.
 */
package app.wellatro

import app.connection.WellaTroDetailUi

sealed class WellaTroDetailsUiState {
    object Loading : WellaTroDetailsUiState()

    data class Success(val wellaTroDetail: WellaTroDetailUi) : WellaTroDetailsUiState()
}
