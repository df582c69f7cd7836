package com.dalmefen.phoenix.elleza

/**
 * Plain result types with no Moshi annotations, separate from the network classes.
 */
interface VerifyOtpApi {
    suspend fun requestOtp(tokenId: String): Response
    data class Response(val tokenId: String)
    suspend fun verifyOtp(otp: String, tokenId: String, jwk: Jwk): VerifyOtpResponse
    data class VerifyOtpResponse(val tokenId: String, val message: String)
}
