/*
 * Two suspend calls, each returning a Result: requestOtp yields a TokenResponse with a tokenId,
 * and verifyOtp takes an OTP, a tokenId and an optional Jwk.
 */
package com.dalmefen.phoenix.elleza

interface VerifyOtpApi {
    suspend fun requestOtp(phoneNumber: String?): Result<TokenResponse>
    data class TokenResponse(val tokenId: String)
    suspend fun verifyOtp(otp: String, tokenId: String, jwk: Jwk?): Result<VerifyOtpResponse>
    data class VerifyOtpResponse(val tokenId: String, val message: String)
}
