/*
 * Supplies the current-accounts tooltip title and body as non-dismissible help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class CurrentAccountsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsCurrentAccounts.title,
    tooltips.accountsCurrentAccounts.body
)
