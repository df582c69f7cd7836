/*
 * Holds one broadband provider's id, display name and logo, all required non-null strings.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadbandProvider(
    val providerId: String,
    val name: String,
    val logo: String,
)
