package app.rewards.wallet

import app.rewards.ui.PurchasableRewardChannel
import com.dalmefen.phoenix.domain.channel.Channel

/**
 * The catalogue of purchasable reward channels, without wallet values, in Channel's order.
 */
object PurchasableRewardChannels {
    fun all(): List<PurchasableRewardChannel> =
        Channel.purchasableChannels().map { channel ->
            PurchasableRewardChannel(
                channel = channel,
                subtitle = null,
                value = null,
                heading = null,
                variants = emptyList()
            )
        }
}
