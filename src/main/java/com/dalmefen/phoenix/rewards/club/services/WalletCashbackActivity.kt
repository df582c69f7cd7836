/*
 * Holds one cashback activity record with eight required non-null fields; JsonClass makes Moshi
 * look up its companion JSON adapter, and Keep stops shrinkers removing the class.
 */
package com.dalmefen.phoenix.rewards.club.services

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class WalletCashbackActivity(
        val transactionId: String,
        val status: String,
        val merchantId: String,
        val merchantName: String,
        val imageUrl: String,
        val purchaseValue: BigDecimal,
        val cashbackValue: BigDecimal,
        val purchasedDate: String
)
