/*
 * Wraps the list of broadband providers returned in one JSON response.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvidersResponse(
    val providers: List<BroadbandProvider>
)
