/*
 * Renders a form for editing a person's title, first name and last name, with all values and
 * events owned by the caller through parameters and callbacks. EditNameScreen chooses between a
 * loading indicator and the form from the NameUpdateState, and locks the inputs while the state is
 * Saving. Each edit is reported upward rather than stored here; the only local state is whether
 * the title menu is open. The success dialog is drawn over the Scaffold whenever the caller sets
 * showSuccessDialog, and it stays up until the caller clears that flag.
 */
package app.analytics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.LoadingIndicator
import app.ui.composables.showAlertDialog as MessageDialog
import app.ui.composables.FutureCxPrimaryButton as PrimaryButton
import resources.R
import app.theme2.AppTheme
import app.theme2.Typography
import app.accountcard.FullCreditReportTopBar

/**
 * Stateless screen: the text fields display firstName and lastName exactly as passed, so typing
 * only takes effect once the caller feeds the new value back through onFirstNameChanged and
 * onLastNameChanged.
 */
@Composable
fun EditNameScreen(
    uiState: NameUpdateState,
    showSuccessDialog: Boolean,
    selectedTitle: String,
    firstName: String,
    lastName: String,
    titles: List<String>,
    isSaveEnabled: Boolean,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit,
    onTitleChanged: (String) -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onSuccessDialogDismissed: () -> Unit,
) {
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FullCreditReportTopBar(stringResource(R.string.edit_name_title), onBackTapped)
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState)
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // Loading replaces the whole form with the indicator, while Idle and Saving share
                // one layout and differ only in the isSaving flag.
                when (uiState) {
                    is NameUpdateState.Loading -> LoadingIndicator()
                    is NameUpdateState.Idle, is NameUpdateState.Saving -> {
                        // Inputs are locked while a save is in progress
                        val isSaving = uiState is NameUpdateState.Saving
                        // Passing !isSaving both disables the title field and makes the menu
                        // refuse to open during a save.
                        TitleDropdown(selectedTitle, titles, onTitleChanged, !isSaving)
                        Spacer(Modifier.height(8.dp))
                        (TextField(
                            value = firstName,
                            onValueChange = onFirstNameChanged,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isSaving,
                            readOnly = false,
                            textStyle = Typography.overline,
                            label = {
                                (Text(text = "First name"))
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                                focusedContainerColor = MaterialTheme.colorScheme.surface,
                                unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
                                focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            ),
                        ))
                        Spacer(Modifier.height(16.dp))
                        (TextField(
                            value = lastName,
                            onValueChange = onLastNameChanged,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isSaving,
                            readOnly = false,
                            textStyle = Typography.overline,
                            label = {
                                (Text(text = "Last name"))
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                                focusedContainerColor = MaterialTheme.colorScheme.surface,
                                unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
                                focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            ),
                        ))
                        // The Column fills the screen, so this weighted spacer takes all leftover
                        // height and pins the save button to the bottom.
                        Spacer(Modifier.weight(1f))
                        // Enabled needs both conditions. For example, isSaveEnabled true in Idle
                        // gives an active button, while the same flag in Saving gives a disabled
                        // button showing its loading state.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            text = stringResource(R.string.edit_name_save),
                            isLoading = isSaving,
                            enabled = isSaveEnabled && !isSaving,
                            onClick = onSaveClicked,
                        )
                    }
                }
            }
        }
        // Placed outside the Scaffold but inside AppTheme, so the dialog overlays the whole
        // screen. It only goes away when the caller sets showSuccessDialog to false, typically in
        // onSuccessDialogDismissed.
        if (showSuccessDialog) {
            // The first two arguments are both onSuccessDialogDismissed, so whichever of them the
            // dialog invokes, the caller receives the same event.
            MessageDialog(
                onSuccessDialogDismissed,
                onSuccessDialogDismissed,
                stringResource(R.string.edit_name_success_title),
                stringResource(R.string.edit_name_success_message),
                stringResource(R.string.edit_name_success_button),
            )
        }
    }
}

/**
 * Read-only text field that anchors a dropdown of titleOptions. A chosen option is reported
 * through setTitle, and the field itself never edits the value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TitleDropdown(
    title: String,
    titleOptions: List<String>,
    setTitle: (String) -> Unit,
    isButtonEnabled: Boolean,
) {
    // Open or closed state is local and is remembered across recompositions, so the parent never
    // sees it.
    var expanded by remember { mutableStateOf(false) }
    // The handler ignores the Boolean it is given and simply toggles expanded. It is remembered
    // with isButtonEnabled as the key, so a new lambda is built when that flag changes; without
    // the key it would keep the enabled value captured on first composition.
    val onExpandedChange: (Boolean) -> Unit = remember(isButtonEnabled) {
        { _ -> if (isButtonEnabled) expanded = !expanded }
    }
    // menuAnchor on the text field tells ExposedDropdownMenuBox where to position the menu and
    // lets a tap on the field trigger onExpandedChange.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = Modifier.fillMaxWidth(),
        content = {
            (TextField(
                value = title,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                enabled = isButtonEnabled,
                readOnly = true,
                textStyle = Typography.overline,
                label = {
                    (Text(text = "Title"))
                },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                    unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
                    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                ),
            ))
            (ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // The lambda parameter title shadows the function's title parameter, so each item
                // shows and passes its own option rather than the current selection. Selecting an
                // item reports the option and closes the menu in the same click.
                titleOptions.forEach { title ->
                    (DropdownMenuItem(
                        text = {
                            (Text(text = title, style = Typography.overline))
                        },
                        onClick = {
                            setTitle(title)
                            expanded = false
                        },
                    ))
                }
            })
        },
    )
}
