/*
 * Maps exact display strings like "Hero Link" to coupon types; null or unknown strings yield null.
 */
package app.eligibility

enum class CouponType(val value: String) {
    Voucher("Voucher"),
    VoucherLink("Voucher Link"),
    HeroCode("Hero Code"),
    HeroLink("Hero Link");

    companion object {
        private val couponsMap = values().associateBy(CouponType::value)
        fun fromValue(type: String?) = couponsMap[type]
    }
}
