/*
 * Looks up one search record by its reference in the credit report, fetched with the cache enabled
 * and run on the injected dispatcher. It returns the outcome as a Result instead of throwing.
 * Failures are wrapped in the search-history exception types.
 */
package app.callbacks2

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases.GetReportSearchHistoryDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases.GetReportSearchHistoryException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchRecordUseCase(
  private val creditReportRepo: CreditReportRepository,
  private val coroutineDispatcher: CoroutineDispatcher
) : KeyedValueProvider {

  override suspend fun resolve(searchReference: String): Result<CreditReport.SearchRecord> {
    return withContext(coroutineDispatcher) {
      try {
        val creditReport = creditReportRepo.getCreditReport(useCache = true)
        try {
          if (creditReport.isSuccess) {
            val searchHistory = creditReport.getOrThrow()
            // find returns the first record whose reference matches exactly, so duplicate
            // references resolve to the earliest one in the list.
            val matchingRecord = searchHistory.report.searchHistory.searches.find {
              it.searchReference == searchReference
            }
            if (matchingRecord != null) {
              Result.success(matchingRecord)
            } else {
              Result.failure(Exception("No search record found for reference: $searchReference"))
            }
          } else {
            // A failed report result becomes a database exception that carries no cause.
            Result.failure(GetReportSearchHistoryDatabaseException())
          }
        } catch (e: Exception) {
          Result.failure(GetReportSearchHistoryException(e))
        }
      } catch (e: Exception) {
        // Exceptions from the repository call itself are wrapped the same way as those thrown
        // while reading the report.
        Result.failure(GetReportSearchHistoryException(e))
      }
    }
  }
}
