/*
 * Carries a quote's short address description and postcode as required strings, and implements
 * Parcelable so an instance can be passed in a Bundle or Intent. writeToParcel and
 * Creator.createFromParcel must use the same field order: description first, then postcode.
 */
package com.dalmefen.phoenix.domain.jalletec

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/*
* Property object of a recent quote
* */
@JsonClass(generateAdapter = true)
data class RecentQuoteProperty(
    val shortAddressDescription: String,
    val postcode: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentQuoteProperty> = Creator()
    }

    class Creator : Parcelable.Creator<RecentQuoteProperty> {
        override fun createFromParcel(parcel: Parcel): RecentQuoteProperty {
            // Reads in the order writeToParcel wrote; each !! throws if the parcel yields a null
            // string.
            return RecentQuoteProperty(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecentQuoteProperty?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortAddressDescription)
        dest.writeString(postcode)
    }
}
