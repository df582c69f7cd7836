/*
 * Holds a single URL string that Moshi reads from and writes to JSON.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class AppExclusiveRewardUrl(
    val url: String
)
