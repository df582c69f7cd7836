/*
 * Holds one credit score entry and is Parcelable, read from JSON by
 * CreditScoreHistoryItemJsonAdapter; the nullable fields may be absent from the input.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreditScoreHistoryItem(
    val score: Int,
    val scoreDelta: Int?,
    val reportDateTime: String,
    val changeEffectTitle: String,
    val changeEffectMessage: String?,
    val changeReasons: List<CreditScoreHistoryReasonForChange>?
) : Parcelable
