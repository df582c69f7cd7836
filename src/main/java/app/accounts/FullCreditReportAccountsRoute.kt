/*
 * Connects AccountsViewModel to FullCreditReportAccountsScreen. It collects the view model's
 * screen, error and account-chip state with lifecycle awareness, hands the three account group
 * lists and the current chip to the screen, and routes the screen's actions back out through
 * onAction. Each new non-null error is sent out as an OnSnackBarError action, and the view model's
 * trackScreenView runs through OnResume. Requests to view account details are checked first;
 * invalid ones make the view model show an error instead of navigating.
 */
package app.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume

@Composable
fun FullCreditReportAccountsRoute(
    viewModel: AccountsViewModel = hiltViewModel(),
    onAction: (AccountsAction) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen stops reading these
    // values when it is not visible.
    val state = viewModel.screenState.collectAsStateWithLifecycle()
    val error = viewModel.errorState.collectAsStateWithLifecycle()
    val accountChip = viewModel.accountChipState.collectAsStateWithLifecycle()
    val errorState = error.value

    // The effect is keyed on the error value, so it reruns only when that value changes: a
    // repeated equal error is not reported again, and a null error reports nothing.
    LaunchedEffect(errorState) {
        error.value?.let { onAction(AccountsAction.OnSnackBarError(it)) }
    }

    OnResume {
        viewModel.trackScreenView()
    }

    val uiState = state.value
    val openAccounts = uiState.openAccounts
    val closedAccounts = uiState.closedAccounts
    val defaultedAccounts = uiState.defaultedAccounts
    val accountChipValue = accountChip.value

    // Account details are only opened for a valid account within a known group
    val onActionWrapper = { action: AccountsAction ->
        when (action) {
            is AccountsAction.ViewAccountDetails -> {
                // For example, accountId 0 or a groupId made only of spaces is not forwarded and
                // goes to the error path below.
                if (action.accountId > 0 && action.groupId.isNotBlank()) {
                    onAction(action)
                } else {
                    viewModel.showArticleDatabaseError()
                }
            }
            else -> onAction(action)
        }
    }

    // Chip changes are sent to setAccountChip, while the chip shown at first comes from
    // accountChipState.
    FullCreditReportAccountsScreen(
        openAccounts = openAccounts,
        closedAccounts = closedAccounts,
        defaultedAccounts = defaultedAccounts,
        initialAccountChip = accountChipValue,
        onAction = onActionWrapper,
        updateAccountChip = viewModel::setAccountChip,
    )
}
