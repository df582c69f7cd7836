/*
 * Holds the full score history as one list, which CreditScoreHistoryJsonAdapter reads and writes.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditScoreHistory(
    val history: List<CreditScoreHistoryItem>
)
