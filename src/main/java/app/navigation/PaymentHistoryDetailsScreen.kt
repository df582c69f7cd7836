/*
 * Draws the payment history details screen from its UI state inside the app theme. A full-size
 * Scaffold holds the month-and-year title in the top bar, a snackbar host, and the body in its
 * content slot. The title comes from the date that both states carry, so it shows while loading
 * too. The body shows a loading indicator, or labelled rows for the loaded record.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTextAndContents
import app.accountcard.FullCreditReportTopBar
import app.resources2.R
import app.theme2.AppTheme
import app.ui.composables.LoadingIndicator
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

@Composable
fun PaymentHistoryDetailsScreen(
    uiState: PaymentHistoryDetailsUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit
) {
    // The scaffold is built inside AppTheme, so the MaterialTheme colour lookups below read
    // whatever theme it sets up.
    AppTheme {
        renderScreenScaffold(uiState, onBackTapped, snackBarHostState)
    }
}

@Composable
fun renderScreenScaffold(
    uiState: PaymentHistoryDetailsUiState,
    onBackTapped: () -> Unit,
    snackBarHostState: SnackbarHostState
) {
    // contentWindowInsets is the system bars, so the innerPadding given to the body covers both
    // the top bar and the status and navigation bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            renderTopBar(uiState, onBackTapped)
        },
        snackbarHost = { renderSnackBarHost(snackBarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars,
        content = { innerPadding -> renderScreenBody(uiState, innerPadding) }
    )
}

@Composable
private fun renderTopBar(uiState: PaymentHistoryDetailsUiState, onBackTapped: () -> Unit) {
    // date is declared on the sealed base class, so this title exists in both Loading and Success;
    // for Success it is the record's date.
    FullCreditReportTopBar(
        title = PhoenixDateFormat.formatDateToMonthYear(uiState.date),
        onBackTapped = { onBackTapped.invoke() }
    )
}

@Composable
fun renderSnackBarHost(snackBarHostState: SnackbarHostState) {
    // Shows the snackbars posted to the same host state that the route also passes to
    // ErrorSnackBars.
    SnackbarHost(
        hostState = snackBarHostState
    )
}

@Composable
fun renderScreenBody(
    uiState: PaymentHistoryDetailsUiState,
    paddingValues: PaddingValues
) {
    // Both padding modifiers add up: content sits 24 dp plus any Scaffold inset from each side
    // edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only these two states exist; a new state subclass needs its own branch here to show
        // anything in the body.
        when (uiState) {
            is PaymentHistoryDetailsUiState.Loading -> LoadingIndicator()

            is PaymentHistoryDetailsUiState.Success -> {
                val record = uiState.record
                // Each of the five money rows appears only when its field is non-null, always
                // formatted as GBP and in this fixed order. For example, a record with only
                // paymentAmount and balance set shows two money rows.
                record.paymentAmount?.let {
                    FullCreditReportTextAndContents(
                        title = stringResource(R.string.amount_paid),
                        body = MoneyFormat.format(
                            amount = it,
                            currency = "GBP"
                        )
                    )
                }

                record.statementBalance?.let {
                    FullCreditReportTextAndContents(
                        title = stringResource(R.string.statement_balance),
                        body = MoneyFormat.format(
                            amount = it,
                            currency = "GBP"
                        )
                    )
                }

                record.limit?.let {
                    FullCreditReportTextAndContents(
                        title = stringResource(R.string.credit_card_credit_limit),
                        body = MoneyFormat.format(
                            amount = it,
                            currency = "GBP"
                        )
                    )
                }

                record.valueOfCashAdvances?.let {
                    FullCreditReportTextAndContents(
                        title = stringResource(R.string.cash_advances),
                        body = MoneyFormat.format(
                            amount = it,
                            currency = "GBP"
                        )
                    )
                }

                record.balance?.let {
                    FullCreditReportTextAndContents(
                        title = stringResource(R.string.balance),
                        body = MoneyFormat.format(
                            amount = it,
                            currency = "GBP"
                        )
                    )
                }

                // Account type and payment status rows always appear; a null description becomes
                // an empty body, so the label still shows.
                FullCreditReportTextAndContents(
                    title = stringResource(R.string.account_type),
                    body = record.accountDescription ?: ""
                )
                FullCreditReportTextAndContents(
                    title = stringResource(R.string.payment_status),
                    body = record.paymentStatusDescription ?: ""
                )
            }
        }
    }
}
