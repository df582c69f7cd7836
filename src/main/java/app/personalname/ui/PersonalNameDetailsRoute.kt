/*
 * Connects PersonalNameViewModel to PersonalNameDetailsScreen and registers that route in a
 * navigation graph. The route collects three view-model flows as lifecycle-aware state and keeps
 * one SnackbarHostState, which both the error snack bars and the screen's snackbar host share. It
 * also wraps view-model methods as remembered callbacks. The submitting flag opens the screen's
 * confirmation dialog. Confirming stops the submission and then calls onEditNameTapped, while
 * dismissing cancels it.
 */
package app.personalname.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.composables.OnResume
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.PersonalNameDetails

@Composable
fun PersonalNameDetailsRoute(
    onBackTapped: () -> Unit,
    onEditNameTapped: () -> Unit,
    viewModel: PersonalNameViewModel= hiltViewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorState by viewModel.loadStateFlow.collectAsStateWithLifecycle()
    // isSubmittingFlow is exposed to the screen as isEditing, and the screen shows the
    // confirmation dialog only while it is true.
    val isEditing by viewModel.isSubmittingFlow.collectAsStateWithLifecycle()

    val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }

    OnResume { viewModel.trackDismiss() }
    ErrorSnackBars(errorState, snackBarHostState)

    val onEditButtonClicked = remember(viewModel) { viewModel::startSubmission }
    // Keyed on both the view model and onEditNameTapped, so recompositions reuse one lambda, and a
    // new navigation callback replaces it. stopSubmission runs before navigating.
    val onSaveEditClicked = remember(viewModel, onEditNameTapped) { {
        viewModel.stopSubmission()
        onEditNameTapped()
    } }
    val onEditDismissed= remember(viewModel) {
        viewModel::cancelSubmission }
        PersonalNameDetailsScreen(
        uiState = uiState,
        isEditing = isEditing,
        snackBarHostState = snackBarHostState,
        onBackTapped = onBackTapped,
        onEditTapped = onEditButtonClicked,
        onEditConfirmed = onSaveEditClicked,
        onEditDismissed = onEditDismissed
    )
}

fun NavGraphBuilder.personalNameDetailsRoute(
    onBackTapped: () -> Unit,
    onEditNameTapped: () -> Unit
){
    // The PersonalNameDetails type argument is the destination key. The view model comes from the
    // default hiltViewModel() argument for this destination.
    composable<PersonalNameDetails> {
        PersonalNameDetailsRoute(onBackTapped, onEditNameTapped)
    }
}
