/*
 * Draws the additional-name details screen inside AppTheme. It is a Scaffold with a top bar
 * holding back and edit actions, a snackbar host, and a body that switches on
 * PersonalNameDetailsUiState. Every value and callback arrives as a parameter, so the screen keeps
 * no state of its own. The edit confirmation dialog is composed after the Scaffold whenever
 * isEditing is true. Its confirm and dismiss buttons report back to the caller, which owns the
 * flag that closes it.
 */
package app.personalname.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTopBar
import app.accountcard.PoweredByTransUnionOnly
import app.accountcard.textAndContents
import app.resources2.ResourceIds2
import app.theme2.AppTheme
import app.theme2.Typography
import app.ui.composables.LoadingIndicator
import app.ui.composables.showAlertDialog

@Composable
fun PersonalNameDetailsScreen(
    uiState: PersonalNameDetailsUiState,
    isEditing: Boolean,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit,
    onEditTapped: () -> Unit,
    onEditConfirmed: () -> Unit,
    onEditDismissed: () -> Unit,
) {
    AppTheme {
        ScaffoldContent(isEditing, onEditConfirmed, onEditDismissed, onBackTapped, onEditTapped, snackBarHostState, uiState)
    }
}

@Composable
private fun ScaffoldContent(
    isEditing: Boolean,
    onEditConfirmed: () -> Unit,
    onEditDismissed: () -> Unit,
    onBackTapped: () -> Unit,
    onEditTapped: () -> Unit,
    snackBarHostState: SnackbarHostState,
    uiState: PersonalNameDetailsUiState
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(), topBar = {
            TopBar(onBackTapped, onEditTapped)
        }, snackbarHost = {
            SnackbarHost(snackBarHostState)
        }
    ) { paddingValues ->
        BodyContent(uiState, paddingValues)
    }

    // The dialog exists only while isEditing is true. It goes away only when the caller's state
    // turns that flag false, not by anything done here.
    if (isEditing) {
        showAlertDialog(
            onEditConfirmed, onEditDismissed,
            title = stringResource(ResourceIds2.v_edit_additional_name_dialog_title),
            text = stringResource(ResourceIds2.v_edit_additional_name_dialog_body),
            confirmText = stringResource(ResourceIds2.w_edit_additional_name_dialog_positive_button),
            dismissText = stringResource(ResourceIds2.x_edit_additional_name_dialog_negative_button)
        )
    }
}

@Composable
private fun TopBar(
    onBackTapped: () -> Unit,
    onEditTapped: () -> Unit
) {
    // The top bar's action is the edit entry point. In the route, onEditTapped starts the
    // submission, which raises the dialog below.
    FullCreditReportTopBar(title = stringResource(ResourceIds2.o_additional_name),
        onBackTapped = onBackTapped,
        onActionTap = onEditTapped,
        actionLabel = stringResource(ResourceIds2.b_edit_csd_information))
}

@Composable
private fun BodyContent(
    uiState: PersonalNameDetailsUiState,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            // The when covers both subtypes of the sealed class. Adding a new state therefore
            // fails to compile until it gets a branch here.
            when (uiState) {
                is PersonalNameDetailsUiState.Loading -> {
                    LoadingIndicator()
                }

                is PersonalNameDetailsUiState.Success -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(ResourceIds2.a_additional_name_details),
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = Typography.subtitle
                    )
                    // Shows the label paired with the name string from the Success payload. The
                    // Loading branch shows only the indicator.
                    textAndContents(
                        stringResource(ResourceIds2.o_additional_name),
                        uiState.nameDetails.name
                    )
                }
            }
        }
        // Placed in the Box rather than the Column, so it stays pinned to the bottom-end corner
        // whatever the body shows.
        PoweredByTransUnionOnly(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        )
    }
}
