/*
 * Requests an OTP for the given phone and turns the Result into a SendOtpOutcome. On success it
 * passes the token id; failures go through mapToSendOtpOutcome.
 */
package com.dalmefen.phoenix.auth.elleza.usecase

import com.dalmefen.phoenix.auth.elleza.usecase.MfaAuthUseCase.SendOtpOutcome
import com.dalmefen.phoenix.elleza.VerifyOtpApi

class MfaSendOtpUseCaseImpl(
    private val appService: VerifyOtpApi,
) : MfaAuthUseCase {
    override suspend fun sendOtp(phone: String?): SendOtpOutcome =
        appService.requestOtp(phone).fold(
            onSuccess = { SendOtpOutcome.Success(it.tokenId) },
            onFailure = { it.mapToSendOtpOutcome() },
        )
}
