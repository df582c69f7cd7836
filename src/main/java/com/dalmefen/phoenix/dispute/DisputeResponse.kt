/*
 * Holds the body and url strings read from a dispute response.
 */
package com.dalmefen.phoenix.dispute

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeResponse(
    val body: String,
    val url: String
)
