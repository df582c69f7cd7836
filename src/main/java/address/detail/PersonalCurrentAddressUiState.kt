/*
 * Screen states: loading, or success carrying the address details to display.
 */
package address.detail

import ui.address.PersonalCurrentAddressDetailUi

sealed class PersonalCurrentAddressUiState {
    data object Loading : PersonalCurrentAddressUiState()
    data class Success(val addressDetails: PersonalCurrentAddressDetailUi) : PersonalCurrentAddressUiState()
}
