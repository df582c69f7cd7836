/*
 * Fetches the credit profile over HTTP and turns the reply into one KbaState that is passed to a
 * caller's callback. observe starts an asynchronous call, and ProfileCallback classifies the
 * result by transport failure, then status code, then the parsed outcome of a 200 body. The
 * repository receives these states and maps them to credit file statuses. Nothing is cached here,
 * so every observe call issues a new request.
 */
package app.creditreport

import com.dalmefen.phoenix.domain.AlreadyRegisteredOutcome
import com.dalmefen.phoenix.domain.CreditReportParser
import com.dalmefen.phoenix.domain.CreditReportParser.CreditReportKbaQuestionsParseException
import com.dalmefen.phoenix.domain.CreditReportParser.CreditReportParseException
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.KbaQuestionsOutcome
import com.dalmefen.phoenix.domain.KbaVerificationFailedOutcome
import com.dalmefen.phoenix.domain.LockedOutcome
import com.dalmefen.phoenix.domain.NegativeOtpOutcome
import com.dalmefen.phoenix.domain.NegativeOutcome
import com.dalmefen.phoenix.domain.OtpOrKbaVerificationOutcome
import com.dalmefen.phoenix.domain.OtpVerificationOutcome
import com.dalmefen.phoenix.domain.ThinFileOutcome
import app.logging.LogFacade
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A web service for fetching the full credit profile.
 */
class CreditProfileWebService(
    private val service: CreditProfileApi
) : ReportObserver {
    /**
     * Each call enqueues a fresh request and returns at once; the result reaches the callback
     * later through ProfileCallback.
     */
    override fun observe(callback: (KbaState) -> Unit) {
        service.getCreditProfile().enqueue(ProfileCallback(callback))
    }

    private class ProfileCallback(
        private val callback: (KbaState) -> Unit
    ) : Callback<ResponseBody> {
        /**
         * Maps each HTTP reply to exactly one state: 200 is parsed, 404 becomes ReportPartial, and
         * any other code becomes ReportCachedState.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            when (response.code()) {
                200 -> {
                    // string() consumes the body, so it is read once here and the same text is
                    // reused by every parser call below.
                    val body = response.body()?.string()
                    try {
                        val reportOutcome = body!!.let {
                            CreditReportParser.outcomeFor(it)
                        }

                        // Branches are tested in order and only the first match fires; an outcome
                        // none of them name is treated as a full report and parsed with parse.
                        when (reportOutcome) {
                            is ThinFileOutcome -> callback(ReportArchived)
                            is NegativeOutcome -> callback(ReportHidden)
                            is LockedOutcome -> callback(ReportUnavailable)
                            is KbaVerificationFailedOutcome ->
                                callback(
                                    KbaVerificationFailedResponse(
                                        body.let { CreditReportParser.parse(it) }
                                    )
                                )
                            is KbaQuestionsOutcome -> {
                                // Only the questions and the first and final attempt flags are
                                // passed on; the rest of the parsed result is dropped.
                                val kbaQuestions = CreditReportParser.parseKbaQuestions(body).kbaQuestions
                                callback(
                                    KbaQuestionsResponse(
                                        kbaQuestions.items,
                                        kbaQuestions.isFirstAttempt,
                                        kbaQuestions.isFinalAttempt
                                    )
                                )
                            }
                            is AlreadyRegisteredOutcome -> callback(ReportReady)
                            is OtpOrKbaVerificationOutcome ->
                                callback(
                                    OtpOrKbaRequiredResponse(
                                        body.let { CreditReportParser.parseMobilePhoneEnding(it) },
                                        body.let { CreditReportParser.parseSendOtpAttemptsLeft(it) }
                                    )
                                )
                            is OtpVerificationOutcome ->
                                callback(
                                    OtpVerificationRequiredResponse(
                                        body.let { CreditReportParser.parseMobilePhoneEnding(it) },
                                        body.let { CreditReportParser.parseSendOtpAttemptsLeft(it) }
                                    )
                                )
                            is NegativeOtpOutcome -> callback(ReportExpired)
                            else ->
                                callback(
                                    ReportAvailable(
                                        body.let { CreditReportParser.parse(it) }
                                    )
                                )
                        }
                    } catch (e: JsonParseException) {
                        // Any of the three parse failures falls back to ReportCachedState, the
                        // same state that a code other than 200 or 404 yields; only this one is
                        // logged.
                        LogFacade.error(e.message!!)
                        callback(ReportCachedState)
                    } catch (e: CreditReportParseException) {
                        callback(ReportCachedState)
                    } catch (e: CreditReportKbaQuestionsParseException) {
                        callback(ReportCachedState)
                    }
                }
                // 404 is treated as a normal answer rather than an error and becomes
                // ReportPartial, which the repository caches as ReportCancelled.
                404 -> callback(ReportPartial)
                else -> callback(ReportCachedState)
            }
        }

        /**
         * Transport failures with no reply at all give ReportEmptyState, which the repository
         * reports as ReportFailedState without caching.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback(ReportEmptyState)
        }
    }
}
