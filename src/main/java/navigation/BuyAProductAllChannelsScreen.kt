package navigation

import rewards.RewardCoupon

/**
 * Data class equality compares both lists element by element, in order.
 */
data class BuyAProductAllChannelsScreen(
  val purchasableChannels: List<PurchasableChannel>,
  val nonPurchasableRewards: List<RewardCoupon>,
  val showCloseButton: Boolean,
  val heading: String
) : Screen()
