/*
 * Response from sending an OTP, where tokenId is required and non-null.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpNetworkResponse(@Json(name = "tokenId") val tokenId: String)
