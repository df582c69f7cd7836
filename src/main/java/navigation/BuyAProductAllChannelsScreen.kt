/*
 * Destination for buying rewards, holding purchasable and non-purchasable channel lists of one
 * type, a heading and a close-button flag.
 */
package navigation

import app.rewards.ui.PurchasableRewardChannel

data class BuyAProductAllChannelsScreen(
  val purchasableChannels: List<PurchasableRewardChannel>,
  val nonPurchasableRewards: List<PurchasableRewardChannel>,
  val showCloseButton: Boolean,
  val heading: String
) : Screen()
