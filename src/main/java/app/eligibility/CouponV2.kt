/*
 * Coupon data made Parcelable by Parcelize so it can cross Android components; its type string is
 * resolved through CouponType.fromValue.
 */
package app.eligibility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponV2(
    val id: Int,
    val imageUrl: String,
    val headlineCopy: String,
    val supportingCopy: String,
    val rawExpirationDate: String,
    val formattedExpirationDate: String,
    val couponCode: String?,
    val providerLink: String,
    val type: String,
    val bannerImageUrl: String?,
    val brandName: String,
) : Parcelable
