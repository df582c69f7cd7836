package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the searchHistorySoftSearches title and body, and is never dismissible.
 */
class SearchHistoryTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.searchHistorySoftSearches.title,
    tooltips.searchHistorySoftSearches.body
)
