/*
 * Reads the credit report and splits its search history into soft and hard searches, maps each one
 * to a display item, and builds tooltips from the report's tooltips. A failed fetch becomes a
 * database error, and any exception thrown while building becomes a generic error that wraps it,
 * so read returns rather than throws for any Exception.
 */
package app.io.reader

import app.creditreport.tooltips.HardSearchesTooltip
import app.creditreport.tooltips.SearchHistoryTooltip
import app.dashboard2.CreditReportRepository
import app.io.reader.SearchHistoryResult.SearchHistoryError
import app.io.reader.SearchHistoryResult.SearchHistorySuccess
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.getHardSearch
import com.dalmefen.phoenix.domain.getSoftSearch
import com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases.GetReportSearchHistoryDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases.GetReportSearchHistoryException
import searchhistory.SearchHistoryDataItem

class SearchHistoryUseCase(
    private val creditReportRepository: CreditReportRepository
) : ValueReader {
    /**
     * Keeps company, purpose and reference as they are and formats only the search date through
     * PhoenixDateFormat.formatShortDate.
     */
    private fun mapSearchRecord(searchRecord: CreditReport.SearchRecord): SearchHistoryDataItem =
        SearchHistoryDataItem(
            searchRecord.company,
            searchRecord.searchPurpose,
            PhoenixDateFormat.formatShortDate(
                searchRecord.searchDate,
                true
            ), searchRecord.searchReference
        )

    override suspend fun read() =
        try {
            val creditReport = creditReportRepository.getCreditReport(true)
            if (creditReport.isSuccess) {
                // The searches are filtered twice, once with getSoftSearch and once with
                // getHardSearch, so a record matching both appears in both lists and one matching
                // neither is dropped.
                SearchHistorySuccess(
                    creditReport.getOrThrow().report.searchHistory.searches
                        .filter { searchRecord -> searchRecord.getSoftSearch() }
                        .map { searchRecord -> mapSearchRecord(searchRecord) },
                    SearchHistoryTooltip(creditReport.getOrThrow().tooltips),
                    creditReport.getOrThrow().report.searchHistory.searches
                        .filter { searchRecord -> searchRecord.getHardSearch() }
                        .map { searchRecord -> mapSearchRecord(searchRecord) },
                    HardSearchesTooltip(creditReport.getOrThrow().tooltips)
                )
            } else {
                SearchHistoryError(GetReportSearchHistoryDatabaseException())
            }
        } catch (e: Exception) {
            SearchHistoryError(GetReportSearchHistoryException(e))
        }
}
