/*
 * Holds one explanation of a score change as a required title and body, read from JSON and
 * Parcelable.
 */
package com.dalmefen.phoenix.domain.creditscorehistory

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreditScoreHistoryReasonForChange(
    val assetTitle: String,
    val assetBody: String
) : Parcelable
