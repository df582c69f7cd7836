/*
 * Gives the financial-connections title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class FinancialConnectionsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.personalFinancialConnections.title,
    tooltips.personalFinancialConnections.body
)
