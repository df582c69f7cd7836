/*
 * Supplies fixed composable content for the payment history pager. itemLambda renders a
 * placeholder item. pagerLambda renders a page that calls showPaymentHistoryPager with a
 * hard-coded 2023 year group for a single lender. That group holds six monthly account records.
 * Selecting a lender in that pager calls onLenderSelected, which is the only path back out of the
 * sample page.
 */
package credit.paymenthistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import talnenex.ui.AccountRecordUi
import talnenex.ui.UpdateStatus
import talnenex.ui.YearGroupUi
import app.accountcard.PoweredByTransUnionOnly

/**
 * Holds composable lambdas used by the payment history pager contents.
 */

internal object PaymentHistoryComposables {

    /**
     * Typed as a LazyItemScope extension, so it can serve directly as a lazy list item body.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        ItemPlaceholder()
    }

    /**
     * Wraps the sample page in a parameterless composable lambda so callers need not invoke
     * PaymentHistoryPageContent themselves.
     */
    private val pagerLambda: @Composable () -> Unit = {
        PaymentHistoryPageContent()
    }

    @Composable
    private fun PaymentHistoryPageContent() {
        // Sample months run newest first. Each UpdateStatus appears, and payment, statement and
        // balance are supplied or left out, so the pager renders every field combination.
        showPaymentHistoryPager(
            talneNexYearGroupUi = YearGroupUi(
                "2023", "Lender Name",
                listOf(
                    AccountRecordUi(
                        month = "June", status = UpdateStatus.UP_TO_DATE, currencyCode = "GBP",
                        payment = 100, balance = 15
                    ),
                    AccountRecordUi(
                        month = "May", status = UpdateStatus.UP_TO_DATE, currencyCode = "GBP",
                        payment = 100, balance = 0
                    ),
                    AccountRecordUi(
                        month = "April", status = UpdateStatus.LATE, currencyCode = "GBP",
                        statement = 200, balance = 15
                    ),
                    AccountRecordUi(
                        month = "March", status = UpdateStatus.DEFAULTED, currencyCode = "GBP",
                        balance = 15
                    ),
                    AccountRecordUi(
                        month = "February", status = UpdateStatus.NO_UPDATE, currencyCode = "GBP",
                        statement = 170
                    ),
                    AccountRecordUi(
                        month = "January", status = UpdateStatus.UP_TO_DATE, currencyCode = "GBP"
                    ),
                )
            ),
            goToPaymentHistoryDetails = ::onLenderSelected
        )
    }

    /**
     * Receives the lender name through goToPaymentHistoryDetails; the body ignores it, so a
     * selection has no effect here.
     */
    private fun onLenderSelected(lenderName: String) {
    }

    @Composable
    private fun ItemPlaceholder() {
        // The placeholder item consists solely of this attribution composable.
        PoweredByTransUnionOnly()
    }
}
