/*
 * Holds the summary screen state: ordered sections, empty by default.
 */
package creditreport.summary

data class FullCreditReportSummaryUiState(
    val sections: List<SummarySectionDataItem> = emptyList()
)
