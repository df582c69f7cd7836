/*
 * Holds what the reward coupon screen can show: Loading, a DiscountCode with voucher and expiry,
 * or a DiscountLink with only provider text and image.
 */
package rewards

sealed class DiscountState
{
    data object Loading : DiscountState()
    data class DiscountCode(
        val provider: String,
        val primaryText: String,
        val secondaryText: String,
        val isBookingCode: Boolean,
        val providerImage: String,
        val voucherCode: String,
        val expiryDate: String
    ) : DiscountState()

    data class DiscountLink(
        val provider: String,
        val primaryText: String,
        val secondaryText: String,
        val providerImage: String
    ) : DiscountState()
}
