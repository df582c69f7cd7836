/*
 * Wraps the other-accounts title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class OtherAccountsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsOther.title,
    tooltips.accountsOther.body
)
