/*
 * Wraps the list of quote history entries held under a JSON "quotes" field.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalleTecHistory(
    val quotes: List<RecentQuoteHistoryDto>
)
