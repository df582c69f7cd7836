package app.eligibility

/**
 * The coupon that the rewards screens show and pass on (RewardCouponViewModel, RewardsNavigator).
 */
typealias Coupon = CouponV2
