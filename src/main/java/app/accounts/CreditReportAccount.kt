/*
 * One credit report account: its id, lender, balance type, and an amount in a currency.
 */
package app.accounts

import creditreport.accounts.AccountBalanceType

data class CreditReportAccount(
    val accountId: Int,
    val lender: String,
    val description: AccountBalanceType,
    val amount: Int,
    val currency: String,
)
