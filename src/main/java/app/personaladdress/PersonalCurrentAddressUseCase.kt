/*
 * Fetches the credit report, allowing a cached copy, on the injected dispatcher and returns the
 * trimmed current address, mapping each failure path to a distinct exception wrapped in a Result.
 */
package app.personaladdress

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases.GetPersonalCurrentAddressDetailDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases.GetPersonalCurrentAddressDetailNotFoundException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases.GetPersonalCurrentAddressDetailUnexpectedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PersonalCurrentAddressUseCase(
    private val creditReportRepository: CreditReportRepository,
    private val dispatcher: CoroutineDispatcher,
) : Transformer {
    override suspend fun transform(): Result<String> = withContext(dispatcher) {
        try {
            val report = creditReportRepository.getCreditReport(useCache = true)

            // A failed repository result maps to the database exception; the address is read only
            // after success.
            if (report.isSuccess) {
                val reportData = report.getOrThrow().report.personal.personalInformation.currentAddress.trim()

                // Trimming first means a whitespace-only address such as "   " counts as empty and
                // yields the not-found failure.
                if (reportData.isNotEmpty()) {
                    Result.success(reportData)
                } else {
                    Result.failure(GetPersonalCurrentAddressDetailNotFoundException())
                }
            } else {
                Result.failure(GetPersonalCurrentAddressDetailDatabaseException())
            }
        } catch (ex: Exception) {
            // Any Exception thrown above, such as from the repository call, becomes the
            // unexpected-failure exception, so callers receive a Result instead of a throw.
            Result.failure(GetPersonalCurrentAddressDetailUnexpectedException())
        }
    }
}
