/*
 * Wraps a single nested error object under the required JSON key "error".
 */
package com.dalmefen.phoenix.elleza.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaOtpApiErrorListItem(
    @Json(name = "error") val error: MfaOtpApiErrorListContents
)
