/*
 * Two states drive BodyContent: Loading shows a spinner, and Success carries the NameDetails to
 * display.
 */
package app.personalname.ui

import app.namedetails.NameDetails

sealed class PersonalNameDetailsUiState {
    object Loading : PersonalNameDetailsUiState()
    data class Success(
        val nameDetails: NameDetails
    ) : PersonalNameDetailsUiState()
}
