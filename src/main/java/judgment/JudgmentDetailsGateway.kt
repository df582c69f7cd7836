/*
 * Looks up one court judgment by its casePerId in the credit report and turns it into
 * display-ready fields. Every outcome is returned as a UseCaseResponse rather than thrown.
 * Failures are split three ways: a record-fetch exception, an unsuccessful report result, or no
 * matching judgment.
 */
package judgment

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases.GetJudgmentDataBaseException
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases.GetJudgmentRecordsException
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases.JudgmentNotFoundException

class JudgmentDetailsGateway(
        private val creditReportRepository: CreditReportRepository
) : SettingsHistoryUseCase {

    /**
     * Exceptions are caught in two separate places: this fetch returns early, and the later block
     * covers reading the report and formatting its dates.
     */
    override suspend fun getJudgmentDetails(casePerId: String): UseCaseResponse<JudgmentResult> {
        val creditReportResult = try {
            // The result exposes isSuccess and getOrThrow, so an unsuccessful fetch can arrive
            // here as a value instead of an exception.
            creditReportRepository.fetchReport(true)
        } catch (exception: Exception) {
            return Failure(
                    failure = GetJudgmentRecordsException(exception)
            )
        }

        // getOrThrow, field access and date formatting can all throw. Any such exception is
        // wrapped as GetJudgmentRecordsException.
        return try {
            when (creditReportResult.isSuccess) {
                true -> {
                    val elraNix = creditReportResult.getOrThrow().report.elraNix
                    // casePerId is compared as text, so an id of 42 matches "42" but not "042". If
                    // several judgments match, the first one wins.
                    val judgment = elraNix.judgments.firstOrNull { judgment: CreditReport.Judgment ->
                        judgment.casePerId.toString() == casePerId
                    }
                    when (judgment) {
                        // The report loaded, but none of its judgments has this casePerId.
                        null -> Failure(
                                failure = JudgmentNotFoundException()
                        )

                        else -> with(PhoenixDateFormat) {
                            Success(
                                    successData = JudgmentResult(
                                            address = judgment.address,
                                            amount = judgment.amount,
                                            caseNumber = judgment.caseNumber,
                                            casePerId = judgment.casePerId,
                                            courtName = judgment.courtName,
                                            courtType = judgment.courtType,
                                            currencyCode = judgment.currencyCode,
                                            judgmentDate = formatShortDate(judgment.judgmentDate, withDay = true),
                                            name = judgment.name,
                                            satisfiedDate = formatShortDate(judgment.satisfiedDate, withDay = true),
                                            status = judgment.status
                                    )
                            )
                        }
                    }
                }

                false -> {
                    // The report result's own failure cause is discarded here; only the exception
                    // type tells the caller what happened.
                    Failure(
                            failure = GetJudgmentDataBaseException()
                    )
                }
            }

        } catch (exception: Exception) {
            Failure(
                    failure = GetJudgmentRecordsException(exception)
            )
        }
    }
}
