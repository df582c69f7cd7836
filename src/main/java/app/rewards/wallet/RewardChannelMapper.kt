/*
 * Converts a service RewardChannel into a PurchasableRewardChannel, formatting amounts through
 * NumberFormatter and returning null when variants is null or no Channel matches channelId.
 */
package app.rewards.wallet

import app.channel.NumberFormatter
import app.channel.StringResources
import app.rewards.ui.PurchasableRewardChannel
import app.rewards.ui.PurchasableRewardChannelVariant
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.rewards.club.services.RewardChannel
import java.math.BigDecimal

fun RewardChannel.toChannelItem(moneyFormatService: NumberFormatter): PurchasableRewardChannel? {
    // A channel without variants is not mapped
    val items = this.variants?.map {
        // compareTo ignores scale, so a minimumSpend of 0.00 counts as zero and becomes null,
        // whereas equals would treat it as non-zero.
        PurchasableRewardChannelVariant(
            type = it.type,
            title = it.title,
            minimumSpend = if (it.minimumSpend.compareTo(BigDecimal.ZERO) == 0) null else moneyFormatService.formatCurrency(it.minimumSpend),
            value = moneyFormatService.formatCurrency(it.value),
        )
    } ?: return null

    val channel = Channel.fromId(this.channelId) ?: return null
    // A non-null but empty variant list is still mapped, with the withoutVariants subtitle; value
    // goes through formatCount, not formatCurrency.
    return PurchasableRewardChannel(
        channel = channel,
        subtitle = if (items.isNotEmpty()) StringResources.withVariants else StringResources.withoutVariants,
        value = moneyFormatService.formatCount(this.value),
        heading = this.heading,
        variants = items
    )
}
