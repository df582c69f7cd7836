package com.dalmefen.phoenix.auth.elleza.usecase

/**
 * Sends an SMS one-time code. A null phone number sends it to the number already on the account.
 */
interface MfaAuthUseCase {

    suspend fun sendOtp(phone: String?): SendOtpOutcome

    sealed class SendOtpOutcome {
        /** The code was sent; [tokenId] identifies it when it is verified. */
        data class Success(val tokenId: String) : SendOtpOutcome()

        data class Failure(val cause: MfaSendOtpUseCaseException) : SendOtpOutcome()

        data class RateLimited(val cause: MfaSendOtpUseCaseException) : SendOtpOutcome()

        data class NetworkFailure(val cause: MfaSendOtpUseCaseException) : SendOtpOutcome()
    }
}
