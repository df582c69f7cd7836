package miravel

/**
 * What the phone number screen shows: the number, whether Next is enabled, whether the error shows.
 */
typealias EnterPhoneNumberUiState = EnterPhoneNumberState
