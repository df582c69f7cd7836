/*
 * Verifies a device with knowledge-based answers on the IO dispatcher and turns the service
 * response into a QuizResult. verifyDevice loads a profile id, wraps it in UserDevice and calls
 * linkDevice. Only an EmptyState response goes on to fetchCreditReport. That step refreshes the
 * report provider, waits for one observed response, stores the report or file status, and maps the
 * outcome to a result.
 */
package app.resources2

import app.creditreport.CreditProfileResponse
import app.creditreport.CreditReportProvider
import app.creditreport.NoCreditFile
import app.creditreport.ReportFailedState
import app.creditreport.ReportTimeoutState
import app.creditreport.CreditReportSuccessResponse
import app.creditreport.toCreditFileStatus
import app.platform.QuizResult
import app.platform.QuizResult.Abandoned
import app.platform.QuizResult.Failed
import app.platform.QuizResult.Idle
import app.platform.QuizResult.RetryQuestions
import app.platform.QuizResult.Success
import app.platform.VerificationUseCase
import app.quiz.DeviceRepository
import app.quiz.EmptyState
import app.quiz.ErrorState
import app.quiz.LoadingState
import app.quiz.ReadyState
import app.quiz.RetryQuestionsLoaded
import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.kba.UserDevice
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.ProfileLoader

/**
 * Implementation of [VerificationUseCase].
 */
class CreditReportVerifier(
    private val fingerprintRepository: ProfileLoader,
    private val kbaVerificationAppService: DeviceRepository,
    private val creditReportAppService: CreditReportProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : VerificationUseCase {

    /**
     * withContext returns the value of the when expression, so that value is the function's
     * result.
     */
    override suspend fun verifyDevice(answers: List<KbaAnswer>) = withContext(ioDispatcher) {
        val fingerPrintId = fingerprintRepository.loadProfile()
        val devices = UserDevice(fingerPrintId)
        val response = kbaVerificationAppService.linkDevice(answers, devices)
        // Each response type maps to a fixed QuizResult, and RetryQuestions takes shuffled as
        // isFirstAttempt and timed as isFinalAttempt.
        when (response) {
            is RetryQuestionsLoaded -> RetryQuestions(
                questions = response.retryQuestions,
                isFirstAttempt = response.shuffled,
                isFinalAttempt = response.timed
            )
            is EmptyState -> fetchCreditReport()
            is ErrorState -> Abandoned
            is LoadingState -> Failed
            is ReadyState -> Idle
        }
    }

    private suspend fun fetchCreditReport(): QuizResult {
        creditReportAppService.refresh()
        // Suspends until the observeReport callback delivers a response, then resumes with it.
        // refresh is called before this observation starts.
        val creditReportResponse = suspendCoroutine<CreditProfileResponse> { continuation ->
            creditReportAppService.observeReport { response ->
                continuation.resume(response)
            }
        }

        return when (creditReportResponse) {
            is CreditReportSuccessResponse -> {
                val report = creditReportResponse.creditReport
                // Stores the status derived from the report together with the report itself, and
                // the score and band come from its dashboard.
                creditReportAppService.provideCreditReport(report.toCreditFileStatus(), report)
                Success(
                    firstScore = report.dashboard.firstScore,
                    bandLevel = report.dashboard.creditBand.value.toString()
                )
            }
            ReportFailedState -> Failed
            is NoCreditFile -> {
                // With no credit file, only the status is stored, and Success carries a null score
                // and an empty band.
                creditReportAppService.provideCreditReport(creditReportResponse.creditFileStatus)
                Success(
                    firstScore = null,
                    bandLevel = ""
                )
            }
            // A timeout maps to Idle, while a failed report maps to Failed.
            ReportTimeoutState -> Idle
        }
    }
}
