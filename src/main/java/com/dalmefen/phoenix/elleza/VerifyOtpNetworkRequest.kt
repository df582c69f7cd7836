/*
 * Request body for verifying an OTP, where jwk is optional and defaults to null when omitted.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpNetworkRequest(
    @Json(name = "otp") val otp: String?,
    @Json(name = "tokenId") val tokenId: String?,
    @Json(name = "jwk") val jwk: Jwk? = null
)
