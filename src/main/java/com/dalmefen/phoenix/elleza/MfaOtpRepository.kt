/*
 * Wraps an OTP network service behind VerifyOtpApi and turns every outcome into a Kotlin Result
 * rather than letting exceptions escape. requestOtp sends a phone number and returns a token id.
 * verifyOtp sends a code with a token id, plus a key only when a feature flag allows it. Both
 * methods follow the same path: a successful body is mapped to a response, a missing body becomes
 * ParseException, and error statuses become typed exceptions. For one status per method, the error
 * body is parsed for a code. The class holds no mutable state, so calls are independent.
 */
package com.dalmefen.phoenix.elleza

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.elleza.errors.MfaOtpApiError
import com.dalmefen.phoenix.elleza.errors.MfaOtpApiErrorListContents
import mfa.errors.MfaOtpApiErrorParser
import java.io.IOException
import app.otp.OtpService

class MfaOtpRepository(
    private val otpService: OtpService,
    private val mfaOtpApiErrorParser: MfaOtpApiErrorParser,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) : VerifyOtpApi {

    /**
     * Reads only the first entry of the errors list. A null parse result, an empty list or a
     * missing error all give null, which callers treat as having no specific code.
     */
    private fun extractErrorContents(apiErrorResponse: MfaOtpApiError?): MfaOtpApiErrorListContents? =
        apiErrorResponse?.errors?.firstOrNull()?.error

    /**
     * Example: 429 gives TooManyRequestsException, 404 gives BadRequestException carrying the HTTP
     * reason phrase, and 503 gives ServiceException.
     */
    override suspend fun requestOtp(phoneNumber: String?): Result<VerifyOtpApi.TokenResponse> = try {
        val response = otpService.sendOtp(SendOtpNetworkRequest(phoneNumber))
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                Result.success(VerifyOtpApi.TokenResponse(tokenId = responseBody.tokenId))
            } ?: Result.failure(MfaOtpException.ParseException)
        } else {
            // The error body is read once, up front, because OkHttp's string() consumes the
            // stream.
            val responseJson = response.errorBody()?.string()
            val responseStatusCode = response.code()
            when (responseStatusCode) {
                // when takes the first matching branch, so 400 and 429 must stay above the
                // 400..499 range or they would fall into the generic bad-request case.
                400 -> {
                    // If the body cannot be parsed into contents, the result falls back to
                    // BadRequestException with the HTTP reason phrase instead of the server
                    // message.
                    extractErrorContents(mfaOtpApiErrorParser.parse(responseJson))?.let {
                        when (it.code) {
                            "SMS_OTP_MISSING_PHONE_NUMBER" -> {
                                Result.failure(SendOtpException.MissingPhoneNumberException(
                                    responseStatusCode, it.message))
                            }

                            "SMS_OTP_PHONE_NUMBER_CHECK_FAILED" -> {
                                Result.failure(SendOtpException.PhoneNumberCheckFailureException(
                                    responseStatusCode, it.message))
                            }

                            else -> {
                                Result.failure(SendOtpException.BadRequestException(
                                    responseStatusCode, it.message))
                            }
                        }
                    } ?: Result.failure(SendOtpException.BadRequestException(
                        responseStatusCode, response.message()))
                }

                429 -> {
                    Result.failure(SendOtpException.TooManyRequestsException(
                        responseStatusCode, response.message()))
                }

                in 400..499 -> {
                    Result.failure(SendOtpException.BadRequestException(
                        responseStatusCode, response.message()))
                }

                else -> {
                    Result.failure(MfaOtpException.ServiceException(
                        responseStatusCode, response.message()))
                }
            }
        }
    } catch (e: IOException) {
        // IOException is caught before Exception so that connection and read failures map to
        // NetworkException rather than UnknownException.
        Result.failure(MfaOtpException.NetworkException)
    } catch (throwable: Exception) {
        Result.failure(MfaOtpException.UnknownException(throwable))
    }

    override suspend fun verifyOtp(otp: String, tokenId: String, jwk: Jwk?): Result<VerifyOtpApi.VerifyOtpResponse> =
        try {
            // When the MultiFactorAuthenticationEnabled flag is off, null is sent whatever jwk the
            // caller passed.
            val response = otpService.verifyOtp(
                request = VerifyOtpNetworkRequest(
                    otp = otp,
                    tokenId = tokenId,
                    jwk = if (isFeatureEnabled(FeatureFlag.MultiFactorAuthenticationEnabled)) {
                        jwk
                    } else {
                        null
                    }
                )
            )
            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    Result.success(VerifyOtpApi.VerifyOtpResponse(
                        tokenId = responseBody.tokenId,
                        message = responseBody.message,
                    ))
                } ?: Result.failure(MfaOtpException.ParseException)
            } else {
                val responseStatusCode = response.code()
                val responseJson = response.errorBody()?.string()
                when (responseStatusCode) {
                    // Here the coded errors come on 403, not 400. If a 403 body has no readable
                    // contents, the result is ServiceException, not a bad-request error.
                    403 -> {
                        // If we get a 403, we expect a contents message for the error reason
                        extractErrorContents(mfaOtpApiErrorParser.parse(responseJson))?.let {
                            when (it.code) {
                                "SMS_OTP_EXPIRED" -> {
                                    Result.failure(VerifyOtpException.ExpiredException(
                                        responseStatusCode, it.message))
                                }

                                "SMS_OTP_INVALID" -> {
                                    Result.failure(VerifyOtpException.InvalidException(
                                        responseStatusCode, it.message))
                                }

                                "SMS_OTP_RETRIES_EXCEEDED" -> {
                                    Result.failure(VerifyOtpException.RetriesExceededException(
                                        responseStatusCode, it.message))
                                }

                                else -> {
                                    Result.failure(VerifyOtpException.BadRequestException(
                                        responseStatusCode, it.message))
                                }
                            }
                        } ?: Result.failure(MfaOtpException.ServiceException(
                            responseStatusCode, response.message()))
                    }

                    in 400..499 -> {
                        // Covers every other 4xx, including 400 and 429, with the HTTP reason
                        // phrase as the message.
                        Result.failure(VerifyOtpException.BadRequestException(
                            responseStatusCode, response.message()))
                    }

                    else -> {
                        // Any status outside 200..299 that is not 4xx lands here. For example, a
                        // 302 or a 500 both give ServiceException.
                        Result.failure(MfaOtpException.ServiceException(
                            responseStatusCode, response.message()))
                    }
                }
            }
        } catch (e: IOException) {
            Result.failure(MfaOtpException.NetworkException)
        } catch (throwable: Exception) {
            Result.failure(MfaOtpException.UnknownException(throwable))
        }
}
