/*
 * Value row for one mortgage account, built by the summary adapter from a mortgage element.
 */
package accounts

internal data class MortgageAccountData(
    val lenderName: String,
    val totalBalance: Int,
    val totalAmount: Int,
    val monthlyRepaymentAmount: Int,
    val updatedDate: String,
    val accountLinkId: String
) : SummaryItem()
