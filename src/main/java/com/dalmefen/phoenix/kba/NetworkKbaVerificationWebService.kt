/*
 * Posts KBA answers through the network client and turns the reply into a KbaVerificationResult
 * for the callback. A 200 reply is parsed as JSON and dispatched on its responseType. A non-200
 * status or a JsonParseException yields ServerError, and a reply that is not an HttpResponse
 * yields UnexpectedResponse.
 */
package com.dalmefen.phoenix.kba

import com.dalmefen.phoenix.domain.CreditReportParser
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser
import com.dalmefen.phoenix.domain.kba.KbaResponseParser
import verification.CreditProfile
import verification.CreditProfileChecks
import verification.KbaQuestions
import verification.KbaVerificationResult
import verification.KbaVerificationWebService
import verification.NoCreditProfile
import verification.ServerError
import verification.UnexpectedResponse
import networking.HttpResponse
import networking.KbaNetworkClient
import logging.Logger

internal class NetworkKbaVerificationWebService(
        private val network: KbaNetworkClient
) : KbaVerificationWebService {

    /**
     * Bundles the answers with the device so both travel as one request body.
     */
    data class AnswerWrapper(val items: List<Any>, val userDevice: UserDevice)

    override fun submitAnswers(url: String, answers: List<Any>, userDevice: UserDevice, callback: (KbaVerificationResult) -> Unit) {

        /**
         * Passes an empty list as the second argument and the wrapper as the payload.
         */
        network.postAnswers(url, listOf(), AnswerWrapper(answers, userDevice)) {
            when (it) {
                is HttpResponse -> {
                    try {
                        when (it.statusCode) {
                            200 -> {
                                val json = JsonParser.toJsonObject(it.body)
                                // A responseType other than the two handled below produces no
                                // callback.
                                when (json.getStringForKey("responseType")) {
                                    "CREDIT_PROFILE" -> {
                                        // The emptiness check runs on the parsed JSON first, so an
                                        // empty profile never reaches CreditReportParser.
                                        if(CreditProfileChecks.isEmptyProfile(json)) {
                                            callback(NoCreditProfile)
                                        } else {
                                            callback(CreditProfile(CreditReportParser.parse(it.body)))
                                        }
                                    }
                                    "KBA_QUESTIONS" -> {
                                        // Unparseable questions produce no callback
                                        KbaResponseParser.parseQuestions(it.body)?.let { callback(KbaQuestions(it.items.toList(), it.isFirstAttempt, it.isFinalAttempt)) }
                                    }
                                }
                            }
                            else -> {
                                callback(ServerError)
                            }
                        }
                    }catch (e: JsonParseException) {
                        Logger.log(e.message!!)
                        callback(ServerError)
                    }
                }
                else -> {
                    // Any response of a type other than HttpResponse lands here.
                    callback(UnexpectedResponse)
                }
            }
        }
    }
}
