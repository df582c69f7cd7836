/*
 * Moshi-parsed reply carrying how many send attempts remain; it is null when absent.
 */
package com.dalmefen.phoenix.miravel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestOtpJsonResponse(
    val sendAttemptsLeft: Int? = null
)
