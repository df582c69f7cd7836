/*
 * Hosts the settings navigation and routes sign-out through a confirmation step: a sign-out
 * request from the nav host logs an analytics event and opens a dialog, confirming it calls the
 * view model's signOut, and each value later emitted on signOutFlow invokes onLoggedOut.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import welbevan.SettingsLogoutAlertDialog
import kotlinx.coroutines.flow.collectLatest
import settings.navigation.SettingsNavHost

@Composable
fun SettingsApp(
    fragmentManager: FragmentManager,
    viewModel: SettingsViewModel = hiltViewModel(),
    onLoggedOut: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // rememberSaveable keeps the dialog's open state across configuration changes and state
    // restoration.
    val showSignOutDialog = rememberSaveable { mutableStateOf(false) }

    // Keyed on the flow instance, so collection restarts only if that instance changes; the
    // emitted Boolean is not inspected, so any emission calls onLoggedOut.
    LaunchedEffect(viewModel.signOutFlow) {
        viewModel.signOutFlow.collectLatest {
            onLoggedOut()
        }
    }

    if (showSignOutDialog.value) {
        SettingsLogoutAlertDialog(
            onAlertConfirmation = {
                showSignOutDialog.value = false
                viewModel.signOut()
            },
            onAlertDismissed = {
                showSignOutDialog.value = false
            },
        )
    }

    SettingsNavHost(
        fragmentManager = fragmentManager,
        onLoggedOut = {
            viewModel.logSignOutEvent()
            showSignOutDialog.value = true
        },
        onCloseClicked = onCloseClicked,
    )
}
