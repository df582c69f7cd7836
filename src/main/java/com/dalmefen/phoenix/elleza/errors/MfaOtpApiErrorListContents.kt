/*
 * Holds one nested error's message text and code, both required strings.
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaOtpApiErrorListContents(
    @Json(name = "message") val message: String,
    @Json(name = "code") val code: String
)
