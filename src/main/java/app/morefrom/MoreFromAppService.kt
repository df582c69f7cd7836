package app.morefrom

import com.dalmefen.phoenix.domain.channel.Channel

/** The "more from" products: the entry of each channel, and the credit cards entry. */
interface MoreFromAppService {

    fun getMoreFromItem(channel: Channel): MoreFromAppItem

    fun getCreditCardsItem(): MoreFromItem
}
