package com.dalmefen.phoenix.auth.elleza.usecase

import com.dalmefen.phoenix.auth.elleza.usecase.MfaAuthUseCase.SendOtpOutcome
import com.dalmefen.phoenix.elleza.MfaOtpException
import com.dalmefen.phoenix.elleza.SendOtpException

/**
 * Maps a send-OTP failure onto a [SendOtpOutcome]: rate limiting and network failures get their own
 * outcomes, every other failure becomes [SendOtpOutcome.Failure], with anything unrecognised wrapped
 * in [MfaSendOtpUseCaseException.Unknown].
 */
internal fun Throwable.mapToSendOtpOutcome(): SendOtpOutcome =
    when (this) {
        is SendOtpException.TooManyRequestsException ->
            SendOtpOutcome.RateLimited(MfaSendOtpUseCaseException.TooManyRequests)
        is MfaOtpException.NetworkException ->
            SendOtpOutcome.NetworkFailure(MfaSendOtpUseCaseException.NetworkError)
        is SendOtpException.BadRequestException ->
            SendOtpOutcome.Failure(MfaSendOtpUseCaseException.BadRequest(this))
        is SendOtpException.MissingPhoneNumberException ->
            SendOtpOutcome.Failure(MfaSendOtpUseCaseException.MissingPhoneNumber(this))
        is SendOtpException.PhoneNumberCheckFailureException ->
            SendOtpOutcome.Failure(MfaSendOtpUseCaseException.PhoneNumberCheckFailure(this))
        is MfaOtpException.ServiceException ->
            SendOtpOutcome.Failure(MfaSendOtpUseCaseException.ServiceError(this))
        else ->
            SendOtpOutcome.Failure(MfaSendOtpUseCaseException.Unknown(this))
    }
