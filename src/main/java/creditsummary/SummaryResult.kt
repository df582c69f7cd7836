/*
 * Carries a summary fetch's outcome: either all three built sections together, or the exception
 * that stopped them.
 */
package creditsummary

import creditreport.summary.SummarySectionDataItem

sealed class SummaryResult {

    data class Success(
        val creditCards: SummarySectionDataItem,
        val loans: SummarySectionDataItem,
        val mortgages: SummarySectionDataItem,
    ) : SummaryResult()

    data class Error(val exception: Exception) : SummaryResult()
}
