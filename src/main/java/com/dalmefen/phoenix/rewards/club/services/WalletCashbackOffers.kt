/*
 * Holds one merchant cashback offer whose terms list may contain null entries; Parcelize supplies
 * the Parcelable implementation for Android bundles, and JsonClass lets Moshi find its adapter.
 */
package com.dalmefen.phoenix.rewards.club.services

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class WalletCashbackOffers(
        val merchantId: String,
        val merchantName: String,
        val offerUrl: String,
        val imageUrl: String,
        val cashbackPercent: BigDecimal,
        val terms: List<String?>,
        val tracksOnAndroid: Boolean
) : Parcelable
