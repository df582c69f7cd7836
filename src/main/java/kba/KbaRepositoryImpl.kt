/*
 * Turns the KBA service's raw string responses into UI states for fetching questions and for
 * submitting answers. Both methods share one shape. A non-successful HTTP response maps to the
 * error state. A null body or content that cannot be parsed is logged and also maps to error. An
 * IOException maps to an offline state, and any other exception is logged and mapped to error.
 * Submission results go through parseOutcome, which reads an outcome string and may return a new
 * set of questions.
 */
package kba

import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.dalmefen.phoenix.domain.kba.KbaResponseParser
import com.dalmefen.phoenix.kba.AnswerWrapper
import com.dalmefen.phoenix.kba.UserDevice
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository Implementation layer for KBA actions
 */
class KbaRepositoryImpl(
    private val kbaVerificationService: KbaService
) : ScanRepository {

    override suspend fun fetch(): KbaUiState {
        return try {
            val responseData = kbaVerificationService.fetchQuestions()
            // A non-successful response gives KbaUiErrorState without being logged.
            if (responseData.isSuccessful) {
                val questionsString = responseData.body()
                if (questionsString != null) {
                    val questionsResponse =
                        KbaResponseParser.parseQuestionsResponse(questionsString)
                    // parseQuestionsResponse may return null. On success the first-attempt and
                    // final-attempt flags pass through in that order.
                    questionsResponse?.let {
                        KbaUiLoadedState(
                            it.items,
                            it.isFirstAttempt,
                            it.isFinalAttempt
                        )
                    } ?: run {
                        val error = "Failed to parse KBA questions response"
                        app.logging.LogFacade.error(error)
                        KbaUiErrorState
                    }
                } else {
                    val error = "KBA questions response body was null"
                    app.logging.LogFacade.error(error)
                    KbaUiErrorState
                }
            } else {
                KbaUiErrorState
            }
        } catch (e: IOException) {
            // Network failures surface as the offline state rather than the error state.
            KbaUiOfflineState
        } catch (e: CancellationException) {
            // This catch must stay ahead of the generic Exception catch. Otherwise coroutine
            // cancellation would be swallowed and turned into an error state.
            throw e
        } catch (e: Exception) {
            val error = "Exception during KBA questions fetch: ${e.message}"
            app.logging.LogFacade.error(error)
            KbaUiErrorState
        }
    }

    override suspend fun submit(answers: List<KbaAnswer>, userDevice: UserDevice): KbaVerificationUiState {
        return try {
            // The answers and the device details are sent together in one request body.
            val answerWrapper = AnswerWrapper(
                items = answers,
                userDevice = userDevice
            )
            val responseData = kbaVerificationService.verifyAnswers(answerWrapper)
            if (responseData.isSuccessful) {
                val verificationResponseJson = responseData.body()
                if (verificationResponseJson != null) {
                    parseOutcome(verificationResponseJson)
                } else {
                    val error = "KBA verify response body was null"
                    app.logging.LogFacade.error(error)
                    KbaVerificationError
                }
            } else {
                KbaVerificationError
            }
        } catch (e: IOException) {
            KbaVerificationOffline
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = "Exception during KBA verification: ${e.message}"
            app.logging.LogFacade.error(error)
            KbaVerificationError
        }
    }

    /**
     * Parses the JSON response and returns the appropriate verification state based on the identification outcome.
     */
    private fun parseOutcome(json: String): KbaVerificationUiState {
        val jsonObject = com.dalmefen.phoenix.domain.JsonParser.toJsonObject(json)
        // Only the exact strings listed are matched. NEGATIVE, KBA_NEGATIVE and LOCKED all map to
        // KbaVerificationNegative, and any other value falls to the logged else branch.
        return when (jsonObject.getStringForKey("identificationOutcome")) {
            "POSITIVE" -> KbaVerificationPositive
            "NEGATIVE" -> KbaVerificationNegative
            "KBA_VERIFICATION_REQUIRED" -> {
                // The same JSON is parsed again as a question set with additionalQuestions = true.
                // isFirstAttempt becomes canContinue and isFinalAttempt becomes canSkip.
                val response = KbaResponseParser.parseQuestionsResponse(json, additionalQuestions = true)
                if (response != null) {
                    KbaUiSubmitState(
                        questions = response.items,
                        canContinue = response.isFirstAttempt,
                        canSkip = response.isFinalAttempt
                    )
                } else {
                    val error = "Failed to parse KBA retry questions response"
                    app.logging.LogFacade.error(error)
                    KbaVerificationError
                }
            }

            "KBA_NEGATIVE" -> KbaVerificationNegative
            "LOCKED" -> KbaVerificationNegative
            else -> {
                val error = "Unknown or missing KBA identification outcome"
                app.logging.LogFacade.error(error)
                KbaVerificationError
            }
        }
    }
}
