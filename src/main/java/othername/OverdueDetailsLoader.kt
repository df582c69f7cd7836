/*
 * Looks up one other name of the credit report by its aliasId and reports the outcome as a Result
 * instead of throwing. The work runs on the injected dispatcher, so callers may invoke it from any
 * coroutine context.
 */
package othername

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases.GetOtherNameDetailDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases.GetOtherNameDetailGenericException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases.GetOtherNameDetailNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the other name with the given alias id from the (cached) credit report.
 */
class OverdueDetailsLoader(
    private val creditReportRepository: CreditReportRepository,
    private val dispatcher: CoroutineDispatcher
) : GetOtherNameDetailUseCase {

    override suspend fun invoke(otherNameId: Int): Result<CreditReport.OtherName> {
        return withContext(dispatcher) {
            try {
                val creditReport = creditReportRepository.getCreditReport(true)

                if (creditReport.isSuccess) {
                    // firstOrNull keeps only the first entry with a matching aliasId, so any later
                    // duplicates are ignored.
                    val otherName =
                        creditReport.getOrThrow().report.connections.otherNames.firstOrNull { it.aliasId == otherNameId }

                    // A missing match becomes a not-found failure that carries the requested id.
                    otherName?.let {
                        Result.success(it)
                    } ?: Result.failure(GetOtherNameDetailNotFoundException(otherNameId))
                } else {
                    // The repository's own failure cause is not passed on; every unsuccessful
                    // report becomes the same database exception.
                    Result.failure(GetOtherNameDetailDatabaseException())
                }
            } catch (e: Exception) {
                // An exception thrown while fetching the report or reading it is wrapped as the
                // generic failure's cause.
                Result.failure(GetOtherNameDetailGenericException(e))
            }
        }
    }
}
