/*
 * Hosts a two-screen verification flow, phone number entry followed by one-time password entry,
 * and skips the first screen when a phone number is already supplied. The composable builds the
 * graph, wires each screen's callbacks to the private helpers below, and shares one MfaViewModel
 * across the flow. That view model's state decides, on each pause, whether to de-authenticate.
 * Finishing the password step re-authenticates before control returns to the caller.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.mfaphoneinput.addMfaPhoneInputRoute
import app.feature.addMfaOneTimePasswordRoute
import app.settings.MfaNavRoutes.MfaOneTimePassword
import app.settings.MfaNavRoutes.MfaPhoneInput
import app.settings.MfaNavRoutes.NavGraphRoute
import app.settings.PasscodeState.DeAuthUserPasscode
import app.ui.composables.OnPause
import authorisation.AuthorisationRepositoryImpl

/**
 * The default view model comes from viewModel, so it is scoped to the surrounding
 * ViewModelStoreOwner and outlives recomposition rather than being rebuilt on each one.
 */
@Composable
fun ElleZaNavHost(
    mfaViewModel: MfaViewModel = viewModel { MfaViewModel(AuthorisationRepositoryImpl) },
    closeNavHost: () -> Unit,
    onCompleteVerify: () -> Unit,
    phoneNumber: String,
) {
    val navController = rememberNavController()
    // Runs on every pause, but only acts while the state is still DeAuthUserPasscode, which means
    // before onAuthComplete has run.
    OnPause { closeOnDeAuth(mfaViewModel) }

    // Any blank phone number, including an empty or whitespace-only one, starts at MfaPhoneInput;
    // any non-blank number starts directly at MfaOneTimePassword.
    NavHost(
        navController = navController,
        startDestination = if (phoneNumber.isBlank()) MfaPhoneInput::class else MfaOneTimePassword::class,
        route = NavGraphRoute::class,
    ) {
        buildNavGraph(
            navController = navController,
            closeNavHost = closeNavHost,
            phoneNumber = phoneNumber,
            mfaViewModel = mfaViewModel,
            onCompleteVerify = onCompleteVerify,
            navGraphBuilder = this,
        )
    }
}

/**
 * Reads the StateFlow's current value at the moment of the call, not a value collected earlier.
 */
private fun closeOnDeAuth(mfaViewModel: MfaViewModel) {
    if (mfaViewModel.state.value == DeAuthUserPasscode) {
        mfaViewModel.deAuthenticate()
    }
}

private fun buildNavGraph(
    navController: NavHostController,
    closeNavHost: () -> Unit,
    phoneNumber: String,
    mfaViewModel: MfaViewModel,
    onCompleteVerify: () -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    // Back from phone input closes the host directly instead of popping, because this screen only
    // appears as the start destination.
    navGraphBuilder.addMfaPhoneInputRoute(
        retrieveParentBackStackEntry = createRouteLookup(navController),
        onBackTap = closeNavHost,
        goToSmsOtpScreen = { navigateToOneTimePassword(navController) },
    )

    navGraphBuilder.addMfaOneTimePasswordRoute(
        retrieveParentBackStackEntry = createRouteLookup(navController),
        onBackTap = { invokeIfCannotGoBack(navController, closeNavHost) },
        onCompleteVerify = {
            onAuthComplete(
                mfaViewModel = mfaViewModel,
                onCompleteVerify = onCompleteVerify,
            )
        },
        phoneNumber = phoneNumber,
    )
}

private fun navigateToOneTimePassword(navController: NavHostController) {
    navController.navigate(MfaOneTimePassword)
}

private fun invokeIfCannotGoBack(
    navController: NavHostController,
    closeNavHost: () -> Unit,
) {
    if (!navController.popBackStack()) closeNavHost()
}

private fun onAuthComplete(
    mfaViewModel: MfaViewModel,
    onCompleteVerify: () -> Unit,
) {
    // The state must leave DeAuthUserPasscode before the caller's callback runs, so a pause caused
    // by that callback does not de-authorise.
    mfaViewModel.reAuthenticate()
    onCompleteVerify()
}

/**
 * Returns a lambda rather than the entry itself, so the lookup happens when a screen calls it,
 * after the graph entry is on the back stack.
 */
private fun createRouteLookup(
    navController: NavHostController,
): () -> NavBackStackEntry? = { findNavGraphEntry(navController) }

private fun findNavGraphEntry(
    navController: NavHostController,
): NavBackStackEntry? {
    // Null when the graph route is not on the back stack
    val navGraphEntry = try {
        // getBackStackEntry throws IllegalArgumentException when no matching entry exists, and
        // that exception is turned into null here.
        navController.getBackStackEntry(NavGraphRoute)
    } catch (e: IllegalArgumentException) {
        null
    }
    return navGraphEntry
}
