package app.analytics

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * [EditNameScreen] under the names [EditNameRoute] and the preview pass, taken from
 * [PersonalNameViewModel]: [isSaving] is the view model's saved flag (true once a save succeeded,
 * which shows the success dialog), [onCancelTapped] saves the name and [onSaveTapped] closes the
 * success dialog.
 */
@Composable
fun EditNameScreen(
    uiState: NameUpdateState,
    isSaving: Boolean,
    title: String,
    firstName: String,
    lastName: String,
    titleOptions: List<String>,
    isFormValid: Boolean,
    snackbarHostState: SnackbarHostState,
    onBackTapped: () -> Unit,
    onTitleChanged: (String) -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onCancelTapped: () -> Unit,
    onSaveTapped: () -> Unit,
) = EditNameScreen(
    uiState = uiState.toEditNameUiState(),
    showSuccessDialog = isSaving,
    selectedTitle = title,
    firstName = firstName,
    lastName = lastName,
    titles = titleOptions,
    isSaveEnabled = isFormValid,
    snackBarHostState = snackbarHostState,
    onBackTapped = onBackTapped,
    onTitleChanged = onTitleChanged,
    onFirstNameChanged = onFirstNameChanged,
    onLastNameChanged = onLastNameChanged,
    onSaveClicked = onCancelTapped,
    onSuccessDialogDismissed = onSaveTapped,
)
