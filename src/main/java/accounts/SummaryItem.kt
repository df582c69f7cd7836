/*
 * Defines the sealed set of rows the summary adapter shows, with one data class per row kind.
 * indexOfAccount relies on data class equality to find a row.
 */
package accounts

internal sealed class SummaryItem

// CARD

internal data class CreditCardTotalData(
    val title: String,
    val totalBalance: Int,
    val totalLimit: Int
) : SummaryItem()

internal data class CreditCardAccountData(
    val title: String,
    val totalBalance: Int,
    val totalLimit: Int,
    val lastUpdatedDate: String,
    val accountLinkId: String
) : SummaryItem()

// LOAN

internal data class LoanTotalData(
    val title: String,
    val totalLoanAmount: Int,
    val paymentsInArrears: Int,
    val currentMonthlyAmount: Int
) : SummaryItem() {

    /**
     * Example: totalLoanAmount 10000 and paymentsInArrears 2500 give 7500.
     */
    val balanceRemaining: Int
        get() = totalLoanAmount - paymentsInArrears

    /**
     * 7500 * 100f / 10000 gives 75f. A zero total returns 0f instead of dividing by zero, and a
     * balance above the total gives more than 100, which the holder shows in orange.
     */
    val percentageRepaid: Float
        get() = if (totalLoanAmount == 0) 0f else balanceRemaining * 100f / totalLoanAmount
}

internal data class LoanAccountData(
    val title: String,
    val balanceRemaining: Int,
    val paymentsInArrears: Int,
    val regularRepaymentAmount: Int,
    val lastUpdatedDate: String,
    val accountLinkId: String
) : SummaryItem()

internal data class MortgageTotalData(
    val title: String,
    val residualAmount: Int,
    val paymentsInArrears: Int,
    val monthlyRepaymentAmount: Int
) : SummaryItem()

internal data class ReportDateHeader(val date: String) : SummaryItem()

internal data class EmptyAssetData(val title: String, val message: String) : SummaryItem()
