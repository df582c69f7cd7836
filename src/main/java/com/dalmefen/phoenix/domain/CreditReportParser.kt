/*
 * Turns credit report response strings into typed results through JsonParser. Full reports and KBA
 * question sets are deserialized whole, while the outcome, phone ending and OTP attempt count are
 * read from single keys of a JSON object. A JsonParseException from either deserializer is
 * rethrown wrapped in this object's own exception types.
 */
package com.dalmefen.phoenix.domain

object CreditReportParser {

    class CreditReportParseException(e: RuntimeException) : Exception(e)

    class CreditReportKbaQuestionsParseException(e: RuntimeException) : Exception(e)

    fun parse(creditReportResponse: String): CreditReport {
        return try {
            // Copies the report date and the days until the next report from metadata into
            // summary, so the summary carries them too; also returns the same parsed object.
            JsonParser.parseJsonString<CreditReport>(creditReportResponse).also { response ->
                response.report.summary.dateOfReport = response.report.metadata.dateOfReport
                response.report.summary.daysUntilNextReport =
                    response.report.metadata.daysUntilNextReport
            }
        } catch (e: JsonParseException) {
            throw CreditReportParseException(e)
        }
    }

    fun parseKbaQuestions(creditReportResponse: String): CreditReportKbaQuestions {
        return try {
            JsonParser.parseJsonString(creditReportResponse)
        } catch (e: JsonParseException) {
            throw CreditReportKbaQuestionsParseException(e)
        }
    }

    fun outcomeFor(response: String): CreditReportOutcome {
        val json = JsonParser.toJsonObject(response)

        // Checks run in a fixed order: a KBA_QUESTIONS response type wins over every other field,
        // then identificationOutcome is checked, then the report outcome.
        if (json.getStringForKey("responseType") == "KBA_QUESTIONS") {
            return KbaQuestionsOutcome
        }

        val identificationOutcome = json.getStringForKey("identificationOutcome")

        when (identificationOutcome) {
            "OTP_VERIFICATION_REQUIRED" -> return OtpVerificationOutcome
            "OTP_OR_KBA_VERIFICATION_REQUIRED" -> return OtpOrKbaVerificationOutcome
        }

        // Any other outcome value, including null, falls through to PositiveOutcome.
        return when (json.getStringForKey("report.metadata.outcome")) {
            "NEGATIVE" -> NegativeOutcome
            "LOCKED" -> LockedOutcome
            "THIN_FILE" -> ThinFileOutcome
            "KBA_VERIFICATION_FAILED" -> KbaVerificationFailedOutcome
            "NEGATIVE_OTP" -> NegativeOtpOutcome
            "OTP_VERIFICATION_REQUIRED" -> OtpVerificationOutcome
            "ALREADY_REGISTERED" -> AlreadyRegisteredOutcome
            else -> PositiveOutcome
        }
    }

    @Throws(CreditReportParseException::class)
    fun parseMobilePhoneEnding(responseBodyString: String): String =
        JsonParser.toJsonObject(responseBodyString)
            .getStringForKey("otpMetadata.mobilePhoneEnding")
            ?: throw CreditReportParseException(RuntimeException("optMetadata.mobilePhoneEnding missing from JSON"))

    fun parseSendOtpAttemptsLeft(responseBodyString: String): Int? = JsonParser.toJsonObject(responseBodyString)
        .getIntForKey("otpMetadata.sendOtpAttemptsLeft")
}
