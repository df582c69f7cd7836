/*
 * Sealed set of errors that the send-OTP failure mapping wraps into each SendOtpOutcome. The
 * rate-limit and network cases carry no cause, while the others keep the original throwable as
 * their cause.
 */
package com.dalmefen.phoenix.auth.elleza.usecase

sealed class MfaSendOtpUseCaseException : Exception() {
    data object TooManyRequests : MfaSendOtpUseCaseException()

    data object NetworkError : MfaSendOtpUseCaseException()

    data class BadRequest(override val cause: Throwable?) : MfaSendOtpUseCaseException()

    data class ServiceError(override val cause: Throwable?) : MfaSendOtpUseCaseException()

    data class PhoneNumberCheckFailure(override val cause: Throwable?) : MfaSendOtpUseCaseException()

    data class MissingPhoneNumber(override val cause: Throwable?) : MfaSendOtpUseCaseException()

    data class Unknown(override val cause: Throwable?) : MfaSendOtpUseCaseException()
}
