/*
 * Groups credit report accounts under a name, id and help context.
 */
package app.accounts

import app.creditreport.tooltips.HelpContext

data class AccountGroup(
    val name: String,
    val accounts: List<CreditReportAccount>,
    val id: String,
    val helpContext: HelpContext,
)
