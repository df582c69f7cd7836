/*
 * A response body with tokenId and message, both required non-null strings, handled by a Moshi
 * adapter.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpNetworkResponse(
    @Json(name = "tokenId") val tokenId: String,
    @Json(name = "message") val message: String)
