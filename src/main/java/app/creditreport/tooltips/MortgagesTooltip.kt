/*
 * Wraps the mortgages title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class MortgagesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsMortgages.title,
    tooltips.accountsMortgages.body
)
