/*
 * Holds one recent quote summary, which Moshi builds from JSON through its generated adapter and
 * which Android passes between components as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. Each nullable number, boolean or nested
 * object is written behind an int flag, 0 for absent and 1 for present. Nested vehicle and
 * property data is written and read by their own parcel code.
 */
package com.dalmefen.phoenix.domain.jalletec

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentQuote(
    val quoteType: String,
    val enquiryId: String? = null,
    val daysLeft: Int? = null,
    val price: Double? = null,
    val saving: Double? = null,
    val brandLogoUrl: String? = null,
    val active: Boolean? = null,
    val dateTimeCreated: String,
    val vehicle: RecentQuoteVehicle? = null,
    val property: RecentQuoteProperty? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quoteType)
        dest.writeString(enquiryId)
        // A flag comes before the value, so daysLeft = 5 writes 1 then 5, while null writes only
        // 0.
        if (daysLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(daysLeft)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (saving == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(saving)
        }
        dest.writeString(brandLogoUrl)
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean is stored as an int after its flag and is read back as readInt() != 0.
            dest.writeInt(if (active) 1 else 0)
        }
        dest.writeString(dateTimeCreated)
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields are written inline, so the reader must call
            // RecentQuoteVehicle.CREATOR at this same point.
            vehicle.writeToParcel(dest, flags)
        }
        if (property == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            property.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentQuote> {
        override fun createFromParcel(parcel: Parcel): RecentQuote {
            // Arguments run left to right, which makes each flag read come before its value, so
            // the parameter order must match the write order. The !! throws if quoteType or
            // dateTimeCreated reads back null.
            return RecentQuote(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RecentQuoteVehicle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RecentQuoteProperty.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RecentQuote?> {
            return arrayOfNulls(size)
        }
    }

}
