/*
 * Wraps the loans title and body from the report tooltips.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class LoansTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsLoans.title,
    tooltips.accountsLoans.body
)
