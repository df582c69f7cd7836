/*
 * Pairs a list of [KbaAnswer] items with a [UserDevice] for Moshi serialization.
 */
package com.dalmefen.phoenix.kba

import androidx.annotation.Keep
import com.dalmefen.phoenix.domain.kba.KbaAnswer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AnswerWrapper(
    val items: List<KbaAnswer>,
    val userDevice: UserDevice
)
