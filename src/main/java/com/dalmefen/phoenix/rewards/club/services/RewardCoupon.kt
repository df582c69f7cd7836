/*
 * Holds one reward coupon as an immutable record that Moshi can build from JSON and Android can
 * pass through a Parcel. writeToParcel writes the ten fields in declaration order, and the nested
 * creator reads them back in that same order, so the two must change together.
 */
package com.dalmefen.phoenix.rewards.club.services

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RewardCoupon(
    val id: Int,
    val imageUrl: String,
    val headlineCopy: String,
    val supportingCopy: String,
    val expirationDate: String,
    val couponCode: String?,
    val providerLink: String,
    val type: String,
    val bannerImageUrl: String?,
    val brandName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardCoupon> = RewardCouponCreator()
    }

    /**
     * Fields go into the parcel with no names or tags, so the reader finds each one only by its
     * position; adding, removing or reordering a field here needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
        dest.writeString(headlineCopy)
        dest.writeString(supportingCopy)
        dest.writeString(expirationDate)
        dest.writeString(couponCode)
        dest.writeString(providerLink)
        dest.writeString(type)
        dest.writeString(bannerImageUrl)
        dest.writeString(brandName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RewardCouponCreator :
        Parcelable.Creator<RewardCoupon> {
        /**
         * The eight non-null strings use !!, so a parcel holding null in one of those places
         * throws NullPointerException, while couponCode and bannerImageUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel): RewardCoupon {
            return RewardCoupon(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
