package app.rewards.wallet2

import java.math.BigDecimal

/**
 * A single cashback entry that can be redeemed.
 *
 * @property id The identifier of the entry.
 * @property channelId The channel id of the entry.
 * @property type The type of the entry.
 * @property value The cashback value of the entry.
 */
data class RedeemableCashbackData(
    val id: String,
    val channelId: Int,
    val type: String,
    val value: BigDecimal
)

/** The name the wallet, redemption and route code use for a redeemable cashback entry. */
typealias RedeemableCashback = RedeemableCashbackData
