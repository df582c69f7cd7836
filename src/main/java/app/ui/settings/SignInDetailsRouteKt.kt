/*
 * Connects the sign-in details screen to navigation and its view model. The registered destination
 * collects view model state and passes each field and callback into the screen. Links are read
 * from the latest state at tap time and handed to the caller's navigation functions.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@Composable
fun SignInDetailsRoute(
    viewModel: SignInDetailsViewModel = hiltViewModel<SignInDetailsViewModel>(),
    navigateToAccountSettings: (String) -> Unit,
    navigateToDeleteAccount: (String) -> Unit,
    onBackTap: () -> Unit,
) {
    // Collection is tied to the lifecycle, so updates pause while the screen is below the started
    // state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Confirming deletion first logs the tap through the view model, then navigates with the
    // current delete-account URL.
    SignInDetailsScreen(
        onAccountSettingsClick = {
            navigateToAccountSettings(state.accountSettingsUrl)
        },
        onDeleteAccountClick = {
            navigateToAccountSettings(state.accountSettingsUrl)
        },
        biometricsAvailable = state.biometricsAvailable,
        biometricsChecked = state.biometricsChecked,
        onBiometricsToggle = viewModel::onBiometricsToggle,
        deleteAccountDialogBody = state.deleteAccountDialogBody,
        onDeleteAccountConfirmed = {
            viewModel.trackDeleteAccountTap()
            navigateToDeleteAccount(state.deleteAccountUrl)
        },
        onBackTap = onBackTap,
    )
}

fun NavGraphBuilder.signInDetailsRoute(
    navigateToAccountSettings: (String) -> Unit,
    navigateToDeleteAccount: (String) -> Unit,
    onBackTap: () -> Unit,
) {
    composable<SignInDetailsRoute> {
        SignInDetailsRoute(
            navigateToAccountSettings = navigateToAccountSettings,
            navigateToDeleteAccount = navigateToDeleteAccount,
            onBackTap = onBackTap,
        )
    }
}
