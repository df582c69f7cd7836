/*
 * Immutable snapshot of what the sign-in details screen shows; updates replace it with a copy.
 */
package app.ui.settings

data class SignInDetailsUiState(
    val biometricsAvailable: Boolean,
    val accountSettingsUrl: String,
    val deleteAccountUrl: String,
    val deleteAccountDialogBody: String,
    val biometricsChecked: Boolean,
)
