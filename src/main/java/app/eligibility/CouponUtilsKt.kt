package app.eligibility

/**
 * Only Voucher and Hero Code types pass; link variants and unrecognised strings fail.
 */
fun CouponV2.isVoucherOrHeroCode(): Boolean {
    val couponType = CouponType.fromValue(type)
    return couponType == CouponType.Voucher
        || couponType == CouponType.HeroCode
}
