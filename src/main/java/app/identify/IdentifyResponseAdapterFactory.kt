/*
 * Turns an identify response body into one IdentifyResponse outcome. The body is read as a loose
 * JSON map and branches on its identificationOutcome string. Some outcomes are fixed states.
 * Question and passcode outcomes are built from nested fields through Moshi adapters. Any parse or
 * shape failure is logged and becomes LoadingState, so reading never yields null.
 */
package app.identify

import com.dalmefen.phoenix.domain.KbaQuestionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.logging.LogFacade
import java.lang.reflect.Type

class IdentifyResponseAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matches when the requested raw type is IdentifyResponse or any supertype of it. Other
        // types get null, so Moshi moves on to its next factory.
        return if (Types.getRawType(type).isAssignableFrom(IdentifyResponse::class.java)) {
            object : JsonAdapter<IdentifyResponse>() {
                override fun fromJson(reader: JsonReader): IdentifyResponse? {
                    try {
                        // Lenient mode lets the reader accept JSON that strict parsing would
                        // reject.
                        reader.isLenient = true

                        @Suppress("UNCHECKED_CAST")
                        val map = reader.readJsonValue() as Map<String, Any>
                        // The first matching string wins. For example,
                        // {"identificationOutcome":"THIN_FILE"} gives SuccessState, while a
                        // missing or unknown outcome falls through to LoadingState.
                        return when {
                            "ALREADY_REGISTERED" == map["identificationOutcome"] -> CancelledState
                            "NEGATIVE" == map["identificationOutcome"] -> EmptyState
                            "KBA_VERIFICATION_REQUIRED" == map["identificationOutcome"] -> buildKbaResponse(moshi, map)
                            "THIN_FILE" == map["identificationOutcome"] -> SuccessState
                            "LOCKED" == map["identificationOutcome"] -> ErrorState
                            "OTP_VERIFICATION_REQUIRED" == map["identificationOutcome"] -> buildOtpResponse(moshi, map)
                            "OTP_OR_KBA_VERIFICATION_REQUIRED" == map["identificationOutcome"] -> buildOtpOrKbaResponse(moshi, map)
                            else -> LoadingState
                        }
                    } catch (e: Exception) {
                        LogFacade.error(e.message.toString())
                    }
                    // Reached only after an exception, so a failed read is reported as
                    // LoadingState rather than as a parse error.
                    return LoadingState
                }

                // Responses are only ever read, never serialized
                override fun toJson(writer: JsonWriter, value: IdentifyResponse?) {}
            }
        } else null

    }

    /**
     * All three reads must succeed. A missing kbaQuestions object, items list or either flag
     * throws, and the result falls back to LoadingState.
     */
    private fun buildKbaResponse(moshi: Moshi, map: Map<String, Any>): IdentifyResponse {
        try {
            return IdentifyKbaQuestionsResponse(questions = readKbaQuestions(moshi, map), isFinalAttempt = readFinalAttempt(moshi, map), isFirstAttempt = readFirstAttempt(moshi, map))
        } catch (e: Exception) {
            LogFacade.error(e.message.toString())
        }
        return LoadingState
    }

    /**
     * Expects kbaQuestions.items to be a list that Moshi can convert into question items. If
     * kbaQuestions is absent, the cast throws.
     */
    private fun readKbaQuestions(moshi: Moshi, map: Map<String, Any>): List<KbaQuestionItem> =
            moshi.adapter<List<KbaQuestionItem>>(Types.newParameterizedType(List::class.java, KbaQuestionItem::class.java))
                    .fromJsonValue((map["kbaQuestions"] as Map<String, Any>)["items"])!!

    /**
     * A missing or null isFirstAttempt makes the !! throw, which the builder catches.
     */
    private fun readFirstAttempt(moshi: Moshi, map: Map<String, Any>): Boolean =
            moshi.adapter<Boolean>(Boolean::class.java)
                    .fromJsonValue((map["kbaQuestions"] as Map<String, Any>)["isFirstAttempt"])!!

    private fun readFinalAttempt(moshi: Moshi, map: Map<String, Any>): Boolean =
            moshi.adapter<Boolean>(Boolean::class.java)
                    .fromJsonValue((map["kbaQuestions"] as Map<String, Any>)["isFinalAttempt"])!!

    /**
     * The phone ending is required and the attempts count is optional, so only a bad ending or a
     * badly typed count turns this into LoadingState.
     */
    private fun buildOtpResponse(moshi: Moshi, map: Map<String, Any>): IdentifyResponse {
        try {
            return IdentifyOtpResponse(readMobilePhoneEnding(moshi, map), readSendOtpAttemptsLeft(moshi, map))
        } catch (e: Exception) {
            LogFacade.error(e.message.toString())
        }
        return LoadingState
    }

    /**
     * Built exactly like the passcode-only response; only the resulting type differs.
     */
    private fun buildOtpOrKbaResponse(moshi: Moshi, map: Map<String, Any>): IdentifyResponse {
        try {
            return IdentifyOtpOrKbaResponse(readMobilePhoneEnding(moshi, map), readSendOtpAttemptsLeft(moshi, map))
        } catch (e: Exception) {
            LogFacade.error(e.message.toString())
        }
        return LoadingState
    }

    /**
     * Requires otpMetadata.mobilePhoneEnding. A missing object or field throws here instead of
     * producing an empty ending.
     */
    private fun readMobilePhoneEnding(moshi: Moshi, map: Map<String, Any>): String =
            moshi.adapter<String>(String::class.java)
                    .fromJsonValue((map["otpMetadata"] as Map<String, Any>)["mobilePhoneEnding"])!!

    /**
     * Safe casts make an absent otpMetadata or an absent count yield null instead of failing. A
     * present value goes through Moshi's Int adapter, so a non-integral number throws.
     */
    private fun readSendOtpAttemptsLeft(moshi: Moshi, map: Map<String, Any>): Int? =
            (map["otpMetadata"] as? Map<String, Any>)?.let { metaData ->
                metaData["sendOtpAttemptsLeft"]?.let { sendOtpAttemptsLeft ->
                    moshi.adapter<Int>(Int::class.java).fromJsonValue(sendOtpAttemptsLeft)
                }
            }
}
