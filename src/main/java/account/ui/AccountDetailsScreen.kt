/*
 * Lays out the account details page as a Scaffold with a top bar titled by the lender name, a
 * snackbar host and a lazy list built from uiState.data. The screen holds no state of its own:
 * what it draws comes from uiState, and taps go to callbacks the route supplies. The list's
 * sections appear only when data is non-null. They run from status banner, highlights, balance
 * table, detail rows and notices to a payment history button. A loading indicator is composed next
 * to the Scaffold whenever isLoading is true.
 */
package account.ui

import accounts.accountdetails.components.accountDetailsStatusBanner
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTopBar
import app.accountcard.fullCreditReportNotices
import app.resources2.ResourceIds2
import app.theme2.AppTheme
import app.ui.composables.FutureCxSecondaryButton
import app.ui.composables.LoadingIndicator

@Composable
fun AccountDetailsScreen(
    uiState: AccountDetailsUiState,
    snackBarHostState: SnackbarHostState,
    openPaymentHistory: () -> Unit,
    onBackTapped: () -> Unit,
) {
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AccountDetailsTopBar(
                    title = uiState.data?.lenderName ?: "",
                    onBackTapped = onBackTapped
                )
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTag("account_details_lazy_column"),
            ) {
                // When data is null the list has no items, so only the top bar and any loading
                // indicator show.
                uiState.data?.let { uiData ->
                    accountDetailsStatusBanner(
                        value = uiData.additionalStatusValue,
                        description = uiData.additionalStatusDescription,
                    )
                    accountDetailsHighlightsSection(
                        updatedDate = uiData.updatedDate,
                        accountTypeIcon = uiData.accountTypeIcon,
                        accountTypeDescription = uiData.accountTypeDescription,
                        accountTypeClassification = uiData.accountTypeClassification,
                        accountNumber = uiData.accountNumber,
                    )
                    addBalanceTable(
                        type = uiData.accountTypeClassification,
                        limit = uiData.limit ?: 0,
                        currencyCode = uiData.currencyCode,
                        balance = uiData.balance,
                        openingBalance = uiData.openingBalance,
                        regularPaymentAmount = uiData.regularPaymentAmount,
                        accountStatus = uiData.accountStatus,
                    )
                    addDetailsRows(
                        accountType = uiData.accountTypeDescription,
                        accountHoldername = uiData.accountHolderName,
                        address = uiData.accountHolderAddress,
                        dateOfBirth = uiData.accountHolderDateOfBirth,
                        accountStartDate = uiData.accountStartDate,
                        accountEndDate = uiData.accountEndDate,
                        accountDefaultDate = uiData.accountDefaultDate,
                    )
                    // The 16.dp value is passed by position after the named arguments.
                    fullCreditReportNotices(
                        notices = uiData.notices,
                        testTag = "account_details_notice_",
                        16.dp,
                    )
                    // The button and spacer form one list item, so they scroll together at the end
                    // and the spacer leaves a gap below the button.
                    item {
                        FutureCxSecondaryButton(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(ResourceIds2.openPaymentHistoryLabel),
                            onClick = { openPaymentHistory() },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
        // The indicator is outside the list, so it shows whether or not data is present.
        if (uiState.isLoading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun AccountDetailsTopBar(
    title: String,
    onBackTapped: () -> Unit,
) {
    // The back lambda only forwards to onBackTapped.
    FullCreditReportTopBar(
        title = title,
        onBackTapped = { onBackTapped() },
    )
}
