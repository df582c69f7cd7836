/*
 * Two screen states: Loading until details arrive, then Success holding them.
 */
package valneZo

import model.OtherNameDetails

sealed class ValneZoUiState {
    object Loading : ValneZoUiState()
    data class Success(val valneZo: OtherNameDetails) :
        ValneZoUiState()
}
