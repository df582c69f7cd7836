/*
 * Single account row: lender, balance label, amount and currency code.
 */
package creditreport.accounts

data class CreditReportAccountResult(
    val accountId: Int,
    val lender: String,
    val description: AccountBalanceType,
    val amount: Int,
    val currency: String
)
