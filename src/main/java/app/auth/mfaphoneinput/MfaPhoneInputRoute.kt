package app.auth.mfaphoneinput

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import auth.mfa.di.mfaViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import elleza.PhoneNumberViewModel
import app.settings.MfaNavRoutes
import app.ui.composables.OnResume

/**
 * Adds the MFA phone number input screen to the navigation graph.
 */
fun NavGraphBuilder.addMfaPhoneInputRoute(
    retrieveParentBackStackEntry: () -> NavBackStackEntry?,
    onBackTap: () -> Unit,
    goToSmsOtpScreen: () -> Unit,
) {
    composable<MfaNavRoutes.MfaPhoneInput> {
        MfaPhoneInputRoute(
            sharedViewModel = retrieveParentBackStackEntry().fetchSharedViewModel(),
            onBackTap = onBackTap,
            goToSmsOtpScreen = goToSmsOtpScreen,
        )
    }
}

/**
 * @param onBackTap Called when back is pressed
 * @param goToSmsOtpScreen Called to navigate forward to the SMS verification screen
 */
@Composable
fun MfaPhoneInputRoute(
    sharedViewModel: PhoneNumberViewModel,
    viewModel: app.auth.mfaphoneinput.PhoneNumberViewModel = mfaViewModel { it.phoneInputViewModel() },
    onBackTap: () -> Unit,
    goToSmsOtpScreen: () -> Unit,
) {
    // System back goes to onBackTap instead of the default pop.
    BackHandler { onBackTap() }
    // Restarts whenever the shared number changes, copying it into this screen's state.
    LaunchedEffect(sharedViewModel.phoneNumber) {
        viewModel.updatePhoneNumber(sharedViewModel.phoneNumber)
    }

    OnResume {
        viewModel.trackPhoneNumberSkip()
    }

    // Submit stores the number in the shared ViewModel before navigating, so a screen sharing that
    // ViewModel sees it.
    MfaPhoneInputScreen(
        currentText = viewModel.getPhoneNumber(),
        confirmPhoneNumberEnabled = viewModel.getPhoneNumberValid(),
        onValueChanged = viewModel::updatePhoneNumber,
        confirmPhoneNumber = {
            sharedViewModel.submitPhoneNumber(viewModel.getPhoneNumber())
            viewModel.trackPhoneNumberConfirm()
            goToSmsOtpScreen()
        },
    )
}

/**
 * Scopes the shared ViewModel to the parent back stack entry when there is one,
 * else to the current LocalViewModelStoreOwner.
 */
@Composable
private fun NavBackStackEntry?.fetchSharedViewModel(): PhoneNumberViewModel {
    // With a parent entry, screens scoped to it share one instance; without one, the instance is
    // local to this screen.
    return this?.let {
        viewModel<PhoneNumberViewModel>(it)
    } ?: viewModel<PhoneNumberViewModel>()
}
