/*
 * Holds one loan account's balance, limit, repayment and update details for summaries.
 */
package accounts

data class LoanAccountData(
    val lenderName: String,
    val totalBalance: Int,
    val totalLimit: Int,
    val monthlyRepaymentAmount: Int,
    val updatedDate: String,
    val accountLinkId: String
) : SummaryItem()
