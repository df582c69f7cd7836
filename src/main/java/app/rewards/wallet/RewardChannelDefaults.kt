package app.rewards.wallet

import app.rewards.ui.PurchasableRewardChannel

/**
 * The quote rail's channels before the wallet has answered or when it fails: the whole catalogue
 * without reward values.
 */
object RewardChannelDefaults {
    fun channels(): MutableList<PurchasableRewardChannel> = PurchasableRewardChannels.all().toMutableList()
}
