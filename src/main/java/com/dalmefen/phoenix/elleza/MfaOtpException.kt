/*
 * Closed set of OTP failures: network, parse, a coded service error, or an unknown failure
 * wrapping its cause.
 */
package com.dalmefen.phoenix.elleza

sealed class MfaOtpException : Exception() {
    data object NetworkException : MfaOtpException()
    data object ParseException : MfaOtpException()
    data class ServiceException(val code: Int, override val message: String?) : MfaOtpException()
    data class UnknownException(override val cause: Throwable?) : MfaOtpException()
}
