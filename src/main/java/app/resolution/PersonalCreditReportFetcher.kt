/*
 * Fetches the full credit report without the cache and reduces it to a single PersonalReportResult
 * in a cold flow. Calling resolve fetches nothing; the fetch runs on each collection, and each
 * collection emits exactly one value.
 */
package app.resolution

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.usecases.GetPersonalFullCreditReportUseCaseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersonalCreditReportFetcher(
    private val repository: CreditReportRepository
) : Resolver {
    override suspend fun resolve(): Flow<PersonalReportResult> =
        flow {
            // A fetch can fail in two ways, as a failed result or as a thrown exception, and both
            // are wrapped alike in GetPersonalFullCreditReportUseCaseException, so collectors only
            // handle Error.
            val result = try {
                repository.fetchReport(useCache = false)
                    .map { creditReport ->
                        PersonalReportResult.Success(
                            creditReport.report.personal,
                            creditReport.tooltips,
                            creditReport.report.connections
                        )
                    }
                    .getOrElse { exception ->
                        PersonalReportResult.Error(
                            GetPersonalFullCreditReportUseCaseException(
                                exception
                            )
                        )
                    }
            } catch (exception: Exception) {
                PersonalReportResult.Error(
                    GetPersonalFullCreditReportUseCaseException(
                        exception
                    )
                )
            }
            emit(result)
        }
}
