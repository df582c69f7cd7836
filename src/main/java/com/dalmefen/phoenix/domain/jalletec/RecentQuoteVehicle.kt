/*
 * Holds a quote's vehicle registration, make and model as required strings, and implements
 * Parcelable by hand so instances can be passed between Android components. writeToParcel writes
 * the three strings in declaration order, and Creator.createFromParcel reads them back in that
 * same order. Reordering one side alone would swap the fields.
 */
package com.dalmefen.phoenix.domain.jalletec

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/*
* Vehicle object of a recent quote
* */
@JsonClass(generateAdapter = true)
data class RecentQuoteVehicle(
    val registration: String,
    val make: String,
    val model: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentQuoteVehicle> = Creator()
    }

    class Creator : Parcelable.Creator<RecentQuoteVehicle> {
        override fun createFromParcel(parcel: Parcel): RecentQuoteVehicle {
            // Each !! throws if the parcel yields null.
            return RecentQuoteVehicle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecentQuoteVehicle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registration)
        dest.writeString(make)
        dest.writeString(model)
    }
}
