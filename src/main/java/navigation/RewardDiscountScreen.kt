/*
 * Destination for one reward coupon, keeping Screen's default animation and theme.
 */
package navigation

import rewards.RewardCoupon

data class RewardDiscountScreen(val rewardCoupon: RewardCoupon) : Screen()
