/*
 * Builds preview content for the payment-history screen from fixed sample data: a multi-year
 * history with varied records, a single group built entirely from defaults, a loading state, and a
 * card body saying there is no history. Each screen preview is a private composable exposed
 * through a public composable lambda, so callers can host it without reaching the private
 * function. Every screen preview remembers its own snackbar host and passes no-op callbacks, so
 * selection, paging and back taps do nothing.
 */
package paymenthistory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accounts2.AccountType
import app.resources.ResourceIds
import talnenex.ui.AccountRecordUi
import talnenex.ui.UpdateStatus
import talnenex.ui.YearGroupUi

object PaymentHistoryComposables {

    /**
     * Wraps the private preview in a composable lambda value; invoking it composes the five-group
     * sample history.
     */
    val sampleAccountsLambda = @Composable {
        sampleAccountsPreview()
    }

    @Composable
    private fun sampleAccountsPreview() {
        // remember keeps one SnackbarHostState across recompositions, so the screen is handed the
        // same host each time.
        val snackbarHostState = remember { SnackbarHostState() }

        // These records cover each UpdateStatus value and omit balance, payment or statement
        // in turn, so rows built from constructor defaults are shown too.
        val records1 = AccountRecordUi(
            month = "June",
            status = UpdateStatus.UP_TO_DATE,
            currencyCode = "GBP",
            balance = 15,
            payment = 100,
        )
        val records2 = AccountRecordUi(
            month = "May",
            status = UpdateStatus.UP_TO_DATE,
            currencyCode = "GBP",
            balance = 0,
            payment = 100,
        )
        val records3 = AccountRecordUi(
            month = "April",
            status = UpdateStatus.LATE,
            currencyCode = "GBP",
            balance = 15,
            statement = 200,
        )
        val records4 = AccountRecordUi(
            month = "March",
            status = UpdateStatus.DEFAULTED,
            currencyCode = "GBP",
            balance = 15,
        )
        val records5 = AccountRecordUi(
            month = "February",
            status = UpdateStatus.NO_UPDATE,
            currencyCode = "GBP",
            statement = 170,
        )
        val records6 = AccountRecordUi(
            month = "January",
            status = UpdateStatus.UP_TO_DATE,
            currencyCode = "GBP",
        )

        // The first three groups pass no records, so they rely on whatever YearGroupUi supplies by
        // default for records.
        val yearGroup1 = YearGroupUi(
            year = "2019",
            lenderName = "Lender Name"
        )
        val yearGroup2 = YearGroupUi(
            year = "2020",
            lenderName = "Lender Name"
        )
        val yearGroup3 = YearGroupUi(
            year = "2021",
            lenderName = "Lender Name"
        )
        // This group holds exactly one record, sitting between the groups without explicit records
        // and the six-record group that follows.
        val yearGroup4 = YearGroupUi(
            year = "2022",
            lenderName = "Lender Name",
            records = listOf(
                AccountRecordUi(
                    month = "December",
                    status = UpdateStatus.UP_TO_DATE,
                    currencyCode = "GBP",
                    balance = 15,
                    payment = 100,
                )
            )
        )
        val yearGroup5 = YearGroupUi(
            year = "2023",
            lenderName = "Lender Name",
            records = listOf(records1, records2, records3, records4, records5, records6)
        )
        // Groups reach the screen in the order they are listed here.
        val groups = listOf(yearGroup1, yearGroup2, yearGroup3, yearGroup4, yearGroup5)
        PaymentHistoryScreen(
            uiState = UiState.Success(
                groups = groups,
                accountType = AccountType.CREDIT_CARD
            ),
            accountCount = groups.count() - 1,
            snackbarHostState = snackbarHostState,
            onAccountSelected = { _: String -> },
            setCurrentPage = { _: Int -> },
            onBackTapped = { }
        )
    }

    val singleAccountLambda = @Composable {
        singleAccountPreview()
    }

    @Composable
    private fun singleAccountPreview() {
        val snackbarHostState = remember { SnackbarHostState() }
        // YearGroupUi() takes every constructor default, so this preview shows a group with no
        // explicit year, lender or records.
        val yearGroup = YearGroupUi()
        val groups = listOf(yearGroup)
        PaymentHistoryScreen(
            uiState = UiState.Success(
                groups = groups,
                accountType = AccountType.CREDIT_CARD
            ),
            accountCount = groups.count() - 1,
            snackbarHostState = snackbarHostState,
            onAccountSelected = { _: String -> },
            setCurrentPage = { _: Int -> },
            onBackTapped = { }
        )
    }

    val emptyHistoryLambda = @Composable {
        emptyHistoryPreview()
    }

    @Composable
    private fun emptyHistoryPreview() {
        val snackbarHostState = remember { SnackbarHostState() }
        // No groups are built here; the screen gets UiState.Loading with accountCount 0, so this
        // shows the loading state rather than a Success with an empty list.
        PaymentHistoryScreen(
            uiState = UiState.Loading,
            accountCount = 0,
            snackbarHostState = snackbarHostState,
            onAccountSelected = { _: String -> },
            setCurrentPage = { _: Int -> },
            onBackTapped = { }
        )
    }

    /**
     * The lambda's ColumnScope receiver is forwarded as this, so the text is composed inside
     * whatever column invokes cardContent.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {
        singleCardContent(this)
    }

    @Composable
    private fun singleCardContent(scope: ColumnScope) {
        // Shows the no-payment-history string with 16dp padding, in the theme's bodyLarge style
        // and primary colour.
        Text(
            text = stringResource(ResourceIds.no_payment_history),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
