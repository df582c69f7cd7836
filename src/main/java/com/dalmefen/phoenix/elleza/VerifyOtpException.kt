/*
 * Failures from verifying an OTP: expired, bad request, invalid, or too many retries. Each carries
 * a numeric code and an optional message.
 */
package com.dalmefen.phoenix.elleza

sealed class VerifyOtpException : Exception() {
    data class ExpiredException(val code: Int, override val message: String?) : VerifyOtpException()
    data class BadRequestException(val code: Int, override val message: String?) : VerifyOtpException()
    data class InvalidException(val code: Int, override val message: String?) : VerifyOtpException()
    data class RetriesExceededException(val code: Int, override val message: String?) : VerifyOtpException()
}
