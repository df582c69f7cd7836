/*
 * Holds loan totals. percentageRepaid is balanceRemaining divided by totalLoanAmount as float, so
 * 2500 of 10000 gives 25.0.
 */
package accounts

data class LoanTotalData(
    val title: String,
    val balanceRemaining: Int,
    val totalLoanAmount: Int,
    val monthlyRepaymentAmount: Int
) : SummaryItem() {

    val percentageRepaid = (balanceRemaining / totalLoanAmount.toFloat() * 100)

}
