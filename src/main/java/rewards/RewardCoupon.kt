package rewards

/**
 * The coupon that RewardDiscountScreen carries to RewardDiscountFragment.
 */
typealias RewardCoupon = app.eligibility.CouponV2
