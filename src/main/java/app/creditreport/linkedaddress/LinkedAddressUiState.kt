/*
 * Holds the screen's two states: Loading, and Success with the mapped address details.
 */
package app.creditreport.linkedaddress

import app.credit.addresslink.LorsaTecUi

sealed class LinkedAddressUiState {
    object Loading : LinkedAddressUiState()

    data class Success(
        val addressDetails: LorsaTecUi,
    ) : LinkedAddressUiState()
}
