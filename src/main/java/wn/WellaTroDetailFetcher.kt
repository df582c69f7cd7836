/*
 * Looks up one financial connection by associate id in the credit report and wraps the outcome in
 * a Result, running on the injected dispatcher. A failed report load, a missing associate and any
 * exception thrown inside each become a failure with its own exception type.
 */
package wn

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases.GetWellaTroDetailDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases.GetWellaTroDetailGenericException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases.GetWellaTroDetailNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class WellaTroDetailFetcher constructor(
    private val creditReportRepository: CreditReportRepository,
    private val dispatcher: CoroutineDispatcher
) : WellaTroDetailSource {
    override suspend fun getWellaTroDetail(associateId: Int): Result<CreditReport.WellaTro> {
        return withContext(dispatcher) {
            try {
                val creditReport = creditReportRepository.getCreditReport(true)

                if (creditReport.isSuccess) {
                    // If several connections share the id, the first one wins; if none matches,
                    // the result is null and becomes the not-found failure with that id.
                    val associate =
                        creditReport.getOrThrow().report.connections.financialConnections.firstOrNull { it.associateId == associateId }

                    associate?.let {
                        Result.success(it)
                    } ?: Result.failure(GetWellaTroDetailNotFoundException(associateId))
                } else {
                    Result.failure(GetWellaTroDetailDatabaseException())
                }
            } catch (e: Exception) {
                // The caught exception is discarded, so callers see only the generic failure.
                Result.failure(GetWellaTroDetailGenericException())
            }
        }
    }
}
