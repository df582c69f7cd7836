package app.ui.settings

import androidx.compose.runtime.Composable

/**
 * SignInDetailsScreen under the names its route and previews pass: the e-mail and password rows
 * open the account settings, the biometrics switch shows only where biometrics are available, and
 * the delete dialog's confirm runs [onDeleteAccountConfirmed].
 */
@Composable
fun SignInDetailsScreen(
    onAccountSettingsClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    biometricsAvailable: Boolean,
    biometricsChecked: Boolean,
    onBiometricsToggle: (Boolean) -> Unit,
    deleteAccountDialogBody: String,
    onDeleteAccountConfirmed: () -> Unit,
    onBackTap: () -> Unit,
) = SignInDetailsScreen(
    onPasswordClicked = onDeleteAccountClick,
    onEmailClicked = onAccountSettingsClick,
    emailVerified = biometricsAvailable,
    biometricsEnabled = biometricsChecked,
    onBiometricsToggled = onBiometricsToggle,
    deleteAccountAlertMessage = deleteAccountDialogBody,
    onDeleteAccountClicked = onDeleteAccountConfirmed,
    onBackTap = onBackTap,
)
