/*
 * Failures from sending an OTP: bad request, failed phone check, missing phone number, or rate
 * limiting. Each carries a numeric code and an optional message, and the sealed parent makes
 * handling exhaustive.
 */
package com.dalmefen.phoenix.elleza

sealed class SendOtpException : Exception() {
    data class BadRequestException(val code: Int, override val message: String?) : SendOtpException()
    data class PhoneNumberCheckFailureException(val code: Int, override val message: String?) : SendOtpException()
    data class MissingPhoneNumberException(val code: Int, override val message: String?) : SendOtpException()
    data class TooManyRequestsException(val code: Int, override val message: String?) : SendOtpException()
}
