/*
 * Connects the name-editing screen to its view model. Each view-model flow is collected as
 * lifecycle-aware state, and the current values plus view-model method references go into
 * EditNameScreen. Error values drive snackbars through a host that is shared with the screen, and
 * the OnResume block reports a screen view. Dismissing the success dialog first resets the saving
 * flag and then calls onSaveSuccess. The extension function registers this route for the EditName
 * destination.
 */
package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.EditName
import androidx.compose.material3.SnackbarHostState

@Composable
fun EditNameRoute(
    onBackTapped: () -> Unit,
    onSaveSuccess: () -> Unit,
    personalNameViewModel: PersonalNameViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // values shown may pause in the background.
    val uiStateState = personalNameViewModel.stateFlow.collectAsStateWithLifecycle()
    val headerState = personalNameViewModel.errorFlow.collectAsStateWithLifecycle()
    val isSavingState = personalNameViewModel.savingFlow.collectAsStateWithLifecycle()
    val titleState = personalNameViewModel.titleFlow.collectAsStateWithLifecycle()
    val firstNameState = personalNameViewModel.firstNameFlow.collectAsStateWithLifecycle()
    val lastNameState = personalNameViewModel.lastNameFlow.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions, so ErrorSnackBars and the screen both post to
    // the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    OnResume {
        personalNameViewModel.trackScreenView()
    }

    ErrorSnackBars(error = headerState.value, snackBarHostState = snackbarHostState)

    // isFormValid is called again on every recomposition rather than observed as a flow. The
    // success dialog shows while savingFlow is true.
    EditNameScreen(
        uiState = uiStateState.value,
        showSuccessDialog = isSavingState.value,
        selectedTitle = titleState.value,
        firstName = firstNameState.value,
        lastName = lastNameState.value,
        titles = personalNameViewModel.titleOptions,
        isSaveEnabled = personalNameViewModel.isFormValid(),
        snackBarHostState = snackbarHostState,
        onBackTapped = onBackTapped,
        onTitleChanged = personalNameViewModel::setTitle,
        onFirstNameChanged = personalNameViewModel::setFirstName,
        onLastNameChanged = personalNameViewModel::setLastName,
        onSaveClicked = personalNameViewModel::saveName,
        onSuccessDialogDismissed = {
            personalNameViewModel.resetSaving()
            onSaveSuccess()
        }
    )
}

/**
 * hiltViewModel inside composable ties the view model to this back-stack entry, so callers only
 * supply the navigation callbacks.
 */
fun NavGraphBuilder.editNameRoute(onBackTapped: () -> Unit, onSaveSuccess: () -> Unit) {
    composable<EditName> {
        EditNameRoute(
            onBackTapped = onBackTapped,
            onSaveSuccess = onSaveSuccess
        )
    }
}
