/*
 * Describes a JSON error object: a timestamp, HTTP status text, message and a list of nested error
 * items, all of them required.
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaOtpApiError(
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "httpStatus") val httpStatus: String,
    @Json(name = "errors") val errors: List<MfaOtpApiErrorListItem>,
    @Json(name = "message") val message: String
)
