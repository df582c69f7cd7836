/*
 * Gives the hard-searches title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class HardSearchesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.searchHistoryHardSearches.title,
    tooltips.searchHistoryHardSearches.body
)
